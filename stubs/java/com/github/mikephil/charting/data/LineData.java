// Stand-in for MPAndroidChart (not served here): line data sets, written for this app.
package com.github.mikephil.charting.data;

public class LineData extends ChartData<LineDataSet> {
}
