// Stand-in for MPAndroidChart (not served here): the one data set of a pie, written for this app.
package com.github.mikephil.charting.data;

public class PieData extends ChartData<PieDataSet> {
    public PieData() {
    }

    public PieData(PieDataSet dataSet) {
        addDataSet(dataSet);
    }

    /** The slices, or null when there is no data set. */
    public PieDataSet getDataSet() {
        return getDataSetCount() > 0 ? getDataSets().get(0) : null;
    }
}
