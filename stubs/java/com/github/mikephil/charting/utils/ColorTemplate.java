// Stand-in for MPAndroidChart's ColorTemplate: a few ready colour palettes (own choice of colours).
package com.github.mikephil.charting.utils;

import android.graphics.Color;

/**
 * Charts coloured from these palettes will not match the library's colours, while getHoloBlue
 * returns the same colour as MPAndroidChart.
 */
public final class ColorTemplate {

    public static final int[] JOYFUL_COLORS = {
            0xFFE6553F, 0xFFF5A623, 0xFFF8E71C, 0xFF7ED321, 0xFF4A90E2};
    public static final int[] LIBERTY_COLORS = {
            0xFF2C5F8A, 0xFF6FA8C9, 0xFFB5D3E7, 0xFF3E8E7E, 0xFF9CC5A1};
    public static final int[] PASTEL_COLORS = {
            0xFFAEC6CF, 0xFFFFB7B2, 0xFFB5EAD7, 0xFFE2C2FF, 0xFFFFDAC1};
    public static final int[] COLORFUL_COLORS = {
            0xFFD81B60, 0xFF1E88E5, 0xFF43A047, 0xFFFDD835, 0xFF8E24AA};
    public static final int[] VORDIPLOM_COLORS = {
            0xFFC0E8A0, 0xFFF8F0A0, 0xFFA0D8F0, 0xFFF8C8A0, 0xFFE0A8D8};

    private ColorTemplate() {
    }

    public static int getHoloBlue() {
        return Color.rgb(51, 181, 229);
    }
}
