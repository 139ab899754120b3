// Stands in for Minecraft's server login handler.
package net.minecraft;

public class class_3248 {
    public class_2561 reason;

    public void method_14380(class_2561 reason) { this.reason = reason; }
}
