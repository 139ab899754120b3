// Stands in for Minecraft's client.
package net.minecraft;

public class class_310 {
    public class_746 field_1724 = new class_746();
    private final class_340 overlay = new class_340();
    private boolean profiler;

    public class_340 method_53526() { return overlay; }
    public boolean method_34745() { return profiler = !profiler; }
    /**
     * Fixed true; Minecraft reads player and options.
     */
    public boolean method_1555() { return true; }
}
