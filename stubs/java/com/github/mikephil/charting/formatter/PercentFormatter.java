// Stand-in for MPAndroidChart (not served here): shows a value as a percentage, written for this app.
package com.github.mikephil.charting.formatter;

import java.text.DecimalFormat;

public class PercentFormatter extends ValueFormatter {
    private final DecimalFormat format = new DecimalFormat("###,###,##0.0");

    /** 75f shows as "75.0 %": the value is already a percentage (PieChart.setUsePercentValues). */
    @Override
    public String getFormattedValue(float value) {
        return format.format(value) + " %";
    }
}
