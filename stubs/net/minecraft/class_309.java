// Stands in for Minecraft's keyboard handler.
package net.minecraft;

import static org.lwjgl.glfw.GLFW.*;

public class class_309 {
    private final class_310 field_1678;
    private boolean f3Held;

    public class_309(class_310 client) { field_1678 = client; }

    /**
     * Handles only F3+L; Minecraft's handler covers many more F3 combinations.
     */
    public boolean method_1468(int key) {
        return key == GLFW_KEY_L && field_1678.method_34745();
    }

    public void method_1466(long window, int key, int scanCode, int action, int modifiers) {
        if (key != GLFW_KEY_F3) {
            if (f3Held && action == GLFW_PRESS) {
                method_1468(key);
            }
            return;
        }
        f3Held = action != GLFW_RELEASE;
        if (!f3Held && (modifiers & GLFW_MOD_SHIFT) != 0) {
            field_1678.method_53526().method_53542();
        }
    }
}
