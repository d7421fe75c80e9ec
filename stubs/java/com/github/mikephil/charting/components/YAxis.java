// Stand-in for MPAndroidChart's YAxis: a value axis with its grid and zero line.
package com.github.mikephil.charting.components;

import android.graphics.DashPathEffect;

public class YAxis extends AxisBase {

    /**
     * Only LEFT exists here; MPAndroidChart also has RIGHT.
     */
    public enum AxisDependency { LEFT }

    public boolean drawZeroLine;

    public float getAxisMinimum() {
        return min;
    }

    public void enableGridDashedLine(float lineLength, float spaceLength, float phase) {
        setGridDashedLine(new DashPathEffect(new float[]{lineLength, spaceLength}, phase));
    }

    public void setDrawZeroLine(boolean enabled) {
        drawZeroLine = enabled;
    }

    /** No limit line is ever added, so there is nothing to order. */
    public void setDrawLimitLinesBehindData(boolean behind) {
    }
}
