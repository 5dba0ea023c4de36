// Stand-in for LineDataSet of MPAndroidChart, a library Maven Central does not serve: the
// entries of one line with the colours and value text they are drawn in.
package com.github.mikephil.charting.data;

import android.graphics.Color;

import java.util.List;

public class LineDataSet {

    private final List<Entry> values;
    private int[] colors = {Color.BLUE};
    private int valueTextColor = Color.BLACK;
    private float valueTextSize = 10f;

    /** The label names the set in a legend, which the stand-in does not draw. */
    public LineDataSet(List<Entry> values, String label) {
        this.values = values;
    }

    public List<Entry> getValues() {
        return values;
    }

    /** The colour of the segment that starts at entry index; the colours repeat. */
    public int getColor(int index) {
        return colors[index % colors.length];
    }

    public void setColors(int[] colors) {
        this.colors = colors;
    }

    public int getValueTextColor() {
        return valueTextColor;
    }

    public void setValueTextColor(int valueTextColor) {
        this.valueTextColor = valueTextColor;
    }

    /** In dp. */
    public float getValueTextSize() {
        return valueTextSize;
    }

    public void setValueTextSize(float valueTextSize) {
        this.valueTextSize = valueTextSize;
    }
}
