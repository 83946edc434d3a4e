// Stand-in for MPAndroidChart (not served here): the area of a chart that its data is drawn in, written for this app.
package com.github.mikephil.charting.utils;

import android.graphics.RectF;

public class ViewPortHandler {
    private final RectF contentRect = new RectF();

    /** Set by the chart each time it draws. */
    public void setContentRect(RectF rect) {
        contentRect.set(rect);
    }

    public RectF getContentRect() {
        return contentRect;
    }
}
