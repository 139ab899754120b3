/*
 * Hooks two key-handling methods of class_309 to keep chart and profiling views of the class_340
 * from field_1678.method_53526() closed. At the head of method_1468, L is consumed, digits are
 * consumed while method_53537() is true, and keys 1 to 3 are consumed. Setting the return value to
 * true cancels the original body. After method_1466 handles an F3 event, any open chart is closed.
 * Each blocked action posts a message through field_1724 when that field is non-null.
 */
package me.solrelio.f3_fairplay.mixin;

import net.minecraft.class_2561;
import net.minecraft.class_309;
import net.minecraft.class_310;
import net.minecraft.class_340;

import org.lwjgl.glfw.GLFW;
import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_309.class)
public class MixinKeyboardHandler {
    @Shadow
    @Final
    private class_310 field_1678;

    @Inject(method = "method_1468", at = @At("HEAD"), cancellable = true)
    private void blockDebugShortcuts(int key, CallbackInfoReturnable<Boolean> cir) {
        // L is tested first, so it is blocked whatever the overlay's state.
        if (key == GLFW.GLFW_KEY_L) {
            notifyBlocked("F3 Fairplay blocked debug profiling.");
            cir.setReturnValue(true);
            return;
        }

        // If method_53537() is false, key 5 falls through unblocked, but keys 1 to 3 are still
        // caught below.
        if (field_1678.method_53526().method_53537() && key >= GLFW.GLFW_KEY_0 && key <= GLFW.GLFW_KEY_9) {
            notifyBlocked("F3 Fairplay blocked pie chart navigation.");
            cir.setReturnValue(true);
            return;
        }

        if (key == GLFW.GLFW_KEY_1
                || key == GLFW.GLFW_KEY_2
                || key == GLFW.GLFW_KEY_3) {
            clearBlockedDebugCharts();
            notifyBlocked("F3 Fairplay blocked debug charts.");
            cir.setReturnValue(true);
        }
    }

    @Inject(method = "method_1466", at = @At("RETURN"))
    private void clearBlockedDebugCharts(long windowPointer, int key, int scanCode, int action, int modifiers, CallbackInfo ci) {
        if (key != GLFW.GLFW_KEY_F3) {
            return;
        }

        // This runs on every F3 action, but the message appears only on release and only if
        // something was actually closed.
        boolean blockedCharts = clearBlockedDebugCharts();

        if (action == GLFW.GLFW_RELEASE && blockedCharts) {
            notifyBlocked("F3 Fairplay blocked debug charts.");
        }
    }

    private boolean clearBlockedDebugCharts() {
        class_340 overlay = field_1678.method_53526();
        // The flags are read before closing so that the caller learns whether anything was open.
        boolean blockedCharts = overlay.method_53537() || overlay.method_56829() || overlay.method_53538();

        // Each loop repeats its call until its flag reads false, instead of calling once.
        while (overlay.method_53537()) {
            overlay.method_53542();
        }

        while (overlay.method_56829()) {
            overlay.method_53541();
        }

        while (overlay.method_53538()) {
            overlay.method_53540();
        }

        return blockedCharts;
    }

    private void notifyBlocked(String message) {
        // When field_1724 is null, the message is dropped without any error.
        if (field_1678.field_1724 != null) {
            field_1678.field_1724.method_7353(class_2561.method_43470(message), true);
        }
    }
}
