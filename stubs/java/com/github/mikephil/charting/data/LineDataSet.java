// Stand-in for MPAndroidChart's LineDataSet: line entries and how the line, its circles and its fill are drawn.
package com.github.mikephil.charting.data;

import android.graphics.Color;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.formatter.IFillFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.List;

public class LineDataSet extends DataSet<Entry> implements ILineDataSet {

    /**
     * STEPPED is missing here; MPAndroidChart's Mode also has it.
     */
    public enum Mode { LINEAR, CUBIC_BEZIER, HORIZONTAL_BEZIER }

    public Mode mode = Mode.LINEAR;
    public float lineWidth = 1f, circleRadius = 4f, circleHoleRadius = 2f, cubicIntensity = 0.2f;
    public int[] circleColors = {Color.rgb(140, 234, 255)};
    public int circleHoleColor = Color.WHITE, fillColor = Color.rgb(140, 234, 255), fillAlpha = 85;
    public int highLightColor = Color.rgb(255, 187, 115);
    public boolean drawCircles = true, drawCircleHole = true, drawFilled;
    public IFillFormatter fillFormatter;

    public LineDataSet(List<Entry> values, String label) {
        super(values, label);
    }

    /** Every set here is plotted against the left axis; the dependency is not kept. */
    public void setAxisDependency(YAxis.AxisDependency dependency) {
    }

    public void setMode(Mode mode) {
        this.mode = mode;
    }

    public void setLineWidth(float width) {
        // The width is kept as given, while MPAndroidChart caps it at 10 and converts it from dp
        // to pixels.
        lineWidth = width;
    }

    public void setCircleRadius(float radius) {
        // Any radius is kept here, while MPAndroidChart ignores radii below 1 and converts the
        // rest from dp to pixels.
        circleRadius = radius;
    }

    public void setCircleHoleRadius(float radius) {
        circleHoleRadius = radius;
    }

    public void setCubicIntensity(float intensity) {
        // The intensity is kept as given, while MPAndroidChart clamps it to 0.05–1, so 2 would
        // become 1 there.
        cubicIntensity = intensity;
    }

    public void setCircleColor(int color) {
        circleColors = new int[]{color};
    }

    public void setCircleColors(int... colors) {
        circleColors = colors;
    }

    public void setCircleHoleColor(int color) {
        circleHoleColor = color;
    }

    public void setDrawCircles(boolean enabled) {
        drawCircles = enabled;
    }

    public void setDrawCircleHole(boolean enabled) {
        drawCircleHole = enabled;
    }

    public void setDrawFilled(boolean enabled) {
        drawFilled = enabled;
    }

    public void setFillColor(int color) {
        fillColor = color;
    }

    public void setFillAlpha(int alpha) {
        fillAlpha = alpha;
    }

    public void setFillFormatter(IFillFormatter formatter) {
        fillFormatter = formatter;
    }

    public void setHighLightColor(int color) {
        highLightColor = color;
    }

    /** Only the vertical highlight line is drawn by this stand-in. */
    public void setDrawHorizontalHighlightIndicator(boolean enabled) {
    }
}
