// Stand-in for MPAndroidChart (not served here): turns values into label text; subclasses override either method, written for this app.
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.text.DecimalFormat;

public abstract class ValueFormatter {
    private final DecimalFormat defaultFormat = new DecimalFormat("###,###,##0.#");

    /** Text of a value or an axis position: whole numbers without decimals, others with one. */
    public String getFormattedValue(float value) {
        return defaultFormat.format(value);
    }

    /**
     * What the charts call for the label of one drawn value; it goes to getFormattedValue(value)
     * unless overridden.
     */
    public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
        return getFormattedValue(value);
    }
}
