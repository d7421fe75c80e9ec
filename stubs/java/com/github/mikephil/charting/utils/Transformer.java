// Stand-in for MPAndroidChart's Transformer: maps (x, y) values to pixels in the chart's content area.
package com.github.mikephil.charting.utils;

import android.graphics.RectF;

public class Transformer {

    private final ViewPortHandler viewPort;
    private float xMin, xMax = 1f, yMin, yMax = 1f;
    private boolean horizontal;

    public Transformer(ViewPortHandler viewPort) {
        this.viewPort = viewPort;
    }

    /** Sets the visible value ranges; horizontal puts x upwards and y to the right. */
    public void setRanges(float xMin, float xMax, float yMin, float yMax, boolean horizontal) {
        this.xMin = xMin;
        this.xMax = xMax;
        this.yMin = yMin;
        this.yMax = yMax;
        this.horizontal = horizontal;
    }

    public float[] toPixel(float x, float y) {
        RectF r = viewPort.getContentRect();
        float fx = (x - xMin) / (xMax - xMin), fy = (y - yMin) / (yMax - yMin);
        return horizontal ? new float[]{r.left + fy * r.width(), r.bottom - fx * r.height()}
                : new float[]{r.left + fx * r.width(), r.bottom - fy * r.height()};
    }

    /** The x value at a pixel position (the inverse of toPixel along the x axis). */
    public float xValueAt(float px, float py) {
        RectF r = viewPort.getContentRect();
        float f = horizontal ? (r.bottom - py) / r.height() : (px - r.left) / r.width();
        return xMin + f * (xMax - xMin);
    }
}
