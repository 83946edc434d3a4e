// Stand-in for MPAndroidChart (not served here): a y axis (left or right) of a bar or combined chart, written for this app.
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {
    /** Which y axis a data set is scaled to. */
    public enum AxisDependency {
        LEFT, RIGHT
    }
}
