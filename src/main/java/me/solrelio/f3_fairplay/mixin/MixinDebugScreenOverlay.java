/*
 * Filters the List<String> returned by method_1835 of class_340 in place, removing every line that
 * starts with one of five fixed prefixes, while the other lines keep their order.
 */
package me.solrelio.f3_fairplay.mixin;

import java.util.List;

import net.minecraft.class_340;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_340.class)
public class MixinDebugScreenOverlay {
    @Inject(method = "method_1835", at = @At("RETURN"))
    private void stripLeakProneDebugLines(CallbackInfoReturnable<List<String>> cir) {
        // removeIf changes the returned list itself, so the hook needs that list to be modifiable.
        cir.getReturnValue().removeIf(MixinDebugScreenOverlay::shouldHideGameLine);
    }

    private static boolean shouldHideGameLine(String line) {
        // Matching is case-sensitive and anchored at the start, so "SC:" needs its own check
        // because it does not start with "C:".
        return line.startsWith("C:")
                || line.startsWith("E:")
                || line.startsWith("P:")
                || line.startsWith("SC:")
                || line.startsWith("Debug: Pie");
    }
}
