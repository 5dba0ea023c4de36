// Stand-in for ColorTemplate of MPAndroidChart, a library Maven Central does not serve: bright
// colours for data sets.
package com.github.mikephil.charting.utils;

public class ColorTemplate {

    public static final int[] JOYFUL_COLORS = {
            0xFFE91E63, 0xFFFF9800, 0xFFFFC107, 0xFF4CAF50, 0xFF00BCD4
    };
}
