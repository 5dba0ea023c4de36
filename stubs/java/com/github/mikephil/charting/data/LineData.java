// Stand-in for LineData of MPAndroidChart, a library Maven Central does not serve: the data set
// a LineChart shows.
package com.github.mikephil.charting.data;

public class LineData {

    private final LineDataSet dataSet;

    public LineData(LineDataSet dataSet) {
        this.dataSet = dataSet;
    }

    public LineDataSet getDataSet() {
        return dataSet;
    }
}
