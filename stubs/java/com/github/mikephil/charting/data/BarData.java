// Stand-in for MPAndroidChart (not served here): bar data sets and their bar width, written for this app.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

public class BarData extends ChartData<IBarDataSet> {
    private float barWidth = 0.85f;

    /** Width of one bar in x units. */
    public void setBarWidth(float width) {
        this.barWidth = width;
    }

    public float getBarWidth() {
        return barWidth;
    }

    /**
     * Puts the bars of all sets side by side: entry i of every set goes into group i, the groups
     * start at fromX and each is (sets × (barWidth + barSpace) + groupSpace) wide. Moves the
     * entries' x values.
     */
    public void groupBars(float fromX, float groupSpace, float barSpace) {
        int setCount = getDataSetCount();
        int maxCount = 0;
        for (IBarDataSet set : getDataSets()) {
            maxCount = Math.max(maxCount, set.getEntryCount());
        }
        float groupWidth = setCount * (barWidth + barSpace) + groupSpace;
        for (int i = 0; i < maxCount; i++) {
            float start = fromX + i * groupWidth + groupSpace / 2f;
            for (int j = 0; j < setCount; j++) {
                IBarDataSet set = getDataSets().get(j);
                if (i < set.getEntryCount()) {
                    float x = start + j * (barWidth + barSpace) + barSpace / 2f + barWidth / 2f;
                    set.getEntryForIndex(i).setX(x);
                }
            }
        }
    }
}
