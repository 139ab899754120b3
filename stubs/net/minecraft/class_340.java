// Stands in for Minecraft's F3 overlay.
package net.minecraft;

import java.util.*;

public class class_340 {
    public final List<String> leftText = new ArrayList<>();
    private boolean pieChart, fpsCharts, networkCharts;

    /**
     * Copies harness-added lines; Minecraft computes them from game state.
     */
    public List<String> method_1835() { return new ArrayList<>(leftText); }
    public boolean method_53537() { return pieChart; }
    public void method_53542() { pieChart = !pieChart; }
    public boolean method_56829() { return fpsCharts; }
    public void method_53541() { fpsCharts = !fpsCharts; }
    public boolean method_53538() { return networkCharts; }
    public void method_53540() { networkCharts = !networkCharts; }
}
