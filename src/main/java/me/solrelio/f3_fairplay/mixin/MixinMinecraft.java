/*
 * Forces two boolean methods of class_310 to return false. Both hooks run at the head and set the
 * return value, so the original bodies never run.
 */
package me.solrelio.f3_fairplay.mixin;

import net.minecraft.class_310;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_310.class)
public class MixinMinecraft {
    @Inject(method = "method_34745", at = @At("HEAD"), cancellable = true)
    private void disableProfilerShortcut(CallbackInfoReturnable<Boolean> cir) {
        cir.setReturnValue(false);
    }

    @Inject(method = "method_1555", at = @At("HEAD"), cancellable = true)
    private void alwaysShowFullDebugInfo(CallbackInfoReturnable<Boolean> cir) {
        // Every caller sees false, whatever state the original method would have read.
        cir.setReturnValue(false);
    }
}
