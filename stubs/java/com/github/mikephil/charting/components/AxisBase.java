// Stand-in for MPAndroidChart's AxisBase: an axis' range, its label positions and texts, and how its lines look.
package com.github.mikephil.charting.components;

import android.graphics.Color;
import android.graphics.DashPathEffect;

import com.github.mikephil.charting.formatter.ValueFormatter;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

public abstract class AxisBase extends ComponentBase {

    private Float customMin, customMax;
    public float min, max;
    private int labelCount = 6;
    private boolean forceLabels, centerLabels;
    private float granularity;
    private float interval = 1f;
    private ValueFormatter formatter;
    public boolean drawGridLines = true, drawAxisLine = true;
    public int axisLineColor = Color.GRAY, axisLineColor2 = Color.GRAY, gridColor = Color.rgb(160, 160, 160);
    public float axisLineWidth = 1f;
    public DashPathEffect gridDash;

    public void setAxisMinimum(float min) {
        customMin = min;
        this.min = min;
    }

    public void setAxisMaximum(float max) {
        customMax = max;
        this.max = max;
    }

    public void setLabelCount(int count) {
        setLabelCount(count, false);
    }

    public void setLabelCount(int count, boolean force) {
        // The count is kept as given, while MPAndroidChart clamps it to 2–25. Here a count of 1
        // gives a single label and 0 or less makes labels() return an empty list.
        labelCount = count;
        forceLabels = force;
    }

    public void setGranularity(float granularity) {
        this.granularity = granularity;
    }

    public void setValueFormatter(ValueFormatter f) {
        formatter = f;
    }

    public void setDrawGridLines(boolean enabled) {
        drawGridLines = enabled;
    }

    public void setGridDashedLine(DashPathEffect effect) {
        gridDash = effect;
    }

    public void setDrawAxisLine(boolean enabled) {
        drawAxisLine = enabled;
    }

    public void setAxisLineColor(int color) {
        axisLineColor = axisLineColor2 = color;
    }

    /** The axis line runs from the first colour to the second. */
    public void setAxisLineColors(int from, int to) {
        axisLineColor = from;
        axisLineColor2 = to;
    }

    public void setAxisLineWidth(float width) {
        axisLineWidth = width;
    }

    public void setCenterAxisLabels(boolean enabled) {
        centerLabels = enabled;
    }

    /** Drops a maximum set before so that the range follows the data again. */
    public void resetAxisMaximum() {
        customMax = null;
    }

    /** Sets the range from the data bounds, keeping a set minimum / maximum; space (a share of the data range) is added beyond bounds other than 0. */
    public void calculate(float dataMin, float dataMax, float space) {
        float range = Math.abs(dataMax - dataMin);
        if (range == 0f) range = Math.max(1f, Math.abs(dataMax));
        min = customMin != null ? customMin : dataMin == 0 ? 0 : dataMin - range * space;
        max = customMax != null ? customMax : dataMax == 0 ? 0 : dataMax + range * space;
        // MPAndroidChart's AxisBase.calculate takes no space argument, and when its bounds meet it
        // widens them by 1 both ways. Here only max moves: with dataMin = dataMax = 3 and space 0,
        // min and max both come out as 3, then max becomes 4, where the library would give 2 and
        // 4.
        if (max <= min) max = min + 1f;
    }

    /** The label values from `from` to `to`: evenly spread when forced, else on a rounded interval. */
    public List<Float> labels(float from, float to) {
        List<Float> out = new ArrayList<>();
        if (labelCount <= 0 || to <= from) return out;
        if (forceLabels) {
            interval = labelCount == 1 ? 0f : (to - from) / (labelCount - 1);
            for (int i = 0; i < labelCount; i++) out.add(from + i * interval);
            return out;
        }
        interval = (to - from) / labelCount;
        if (interval < granularity) interval = granularity;
        double mag = Math.pow(10, Math.floor(Math.log10(interval)));
        double sig = Math.round(interval / mag);
        interval = (float) ((sig > 5 ? 10 : sig) * mag);
        double first = Math.ceil(from / interval) * interval;
        for (double v = first; v <= to + interval * 1e-4; v += interval) {
            float value = (float) (centerLabels ? v + interval / 2 : v);
            if (value <= to) out.add(value);
        }
        return out;
    }

    /** The text of a label; without a formatter as many decimals as the label interval needs. */
    public String label(float value) {
        if (formatter != null) return formatter.getFormattedValue(value, this);
        int digits = interval <= 0 || interval >= 1 ? 0 : (int) Math.ceil(-Math.log10(interval));
        return new BigDecimal(value).setScale(digits, RoundingMode.HALF_UP).toPlainString();
    }
}
