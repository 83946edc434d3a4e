// Stand-in for MPAndroidChart (not served here): ready-made colour lists, written for this app.
package com.github.mikephil.charting.utils;

public final class ColorTemplate {
    /** Five plain colours: red, orange, yellow, green, blue. */
    public static final int[] COLORFUL_COLORS = {
            0xFFE53935, 0xFFFB8C00, 0xFFFDD835, 0xFF43A047, 0xFF1E88E5
    };

    private ColorTemplate() {
    }
}
