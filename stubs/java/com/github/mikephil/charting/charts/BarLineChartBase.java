// Stand-in for MPAndroidChart's bar/line chart base: x axis, left and right y axes, grid, labels and a draggable visible x range.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.renderer.XAxisRenderer;
import com.github.mikephil.charting.utils.Transformer;

import java.util.List;

public abstract class BarLineChartBase<D extends ChartData<?>> extends Chart<D> {

    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis(), axisRight = new YAxis();
    protected final Transformer transformer = new Transformer(viewPort);
    private XAxisRenderer xAxisRenderer = new XAxisRenderer(viewPort, xAxis, transformer);
    private boolean dragEnabled = true;
    private float visibleXRange = Float.MAX_VALUE, scrollX;
    /** The x value range shown: visible[0] to visible[1]. */
    protected final float[] visible = new float[2];
    /** True when x runs upwards and y to the right. */
    protected boolean horizontal;

    public BarLineChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    /** All sets are drawn against the left axis, so there is one transformer. */
    public Transformer getTransformer(YAxis.AxisDependency which) {
        return transformer;
    }

    public void setXAxisRenderer(XAxisRenderer renderer) {
        xAxisRenderer = renderer;
    }

    public void setDragEnabled(boolean enabled) {
        dragEnabled = enabled;
    }

    /** Shows at most this much of the x range at once; a drag scrolls the rest into view. */
    public void setVisibleXRangeMaximum(float range) {
        visibleXRange = range;
        invalidate();
    }

    /** No zooming here: the visible range is only set by setVisibleXRangeMaximum. */
    public void setScaleEnabled(boolean enabled) {
    }

    public void setScaleXEnabled(boolean enabled) {
    }

    public void setScaleYEnabled(boolean enabled) {
    }

    public void setPinchZoom(boolean enabled) {
    }

    /**
     * Double tap never zooms in this stub, while MPAndroidChart zooms on double tap unless this is
     * set to false.
     */
    public void setDoubleTapToZoomEnabled(boolean enabled) {
    }

    /** The grid background is never drawn here. */
    public void setDrawGridBackground(boolean enabled) {
    }

    /** Extra x room at either end of the data, e.g. half a bar. */
    protected float xPadding() {
        return 0f;
    }

    /** True when the value axis takes in 0 (bars grow from 0). */
    protected boolean zeroBased() {
        return false;
    }

    /** Draws the sets into the content area. */
    protected abstract void drawData(Canvas c);

    @Override
    protected boolean drag(float dx) {
        float full = xAxis.max - xAxis.min;
        // A horizontal chart never scrolls here; MPAndroidChart drags a horizontal bar chart along
        // its x axis as well.
        if (!dragEnabled || horizontal || visibleXRange >= full) return false;
        RectF r = viewPort.getContentRect();
        scrollX -= dx / r.width() * (visible[1] - visible[0]);
        invalidate();
        return true;
    }

    @Override
    protected void drawChart(Canvas c) {
        RectF r = viewPort.getContentRect();
        float pad = xPadding();
        xAxis.calculate(data.getXMin() - pad, data.getXMax() + pad, 0f);
        float yMin = zeroBased() ? Math.min(0, data.getYMin()) : data.getYMin();
        float yMax = zeroBased() ? Math.max(0, data.getYMax()) : data.getYMax();
        axisLeft.calculate(yMin, yMax, 0.1f);
        // The right axis gets the same range as the left here, while MPAndroidChart scales each y
        // axis from the data sets that depend on it.
        axisRight.calculate(yMin, yMax, 0.1f);
        float range = Math.min(visibleXRange, xAxis.max - xAxis.min);
        scrollX = Math.max(0, Math.min(scrollX, xAxis.max - xAxis.min - range));
        visible[0] = xAxis.min + scrollX;
        visible[1] = visible[0] + range;
        List<Float> xl = xAxis.labels(visible[0], visible[1]);
        List<Float> ll = axisLeft.labels(axisLeft.min, axisLeft.max);
        List<Float> rl = axisRight.labels(axisRight.min, axisRight.max);
        // Room for the labels: y labels beside (horizontal: below / above) the area, x labels below or above it.
        float gap = dp(4);
        boolean xBottom = xAxis.position == XAxis.XAxisPosition.BOTTOM;
        float xSize = !xAxis.enabled ? 0 : horizontal ? widest(xAxis, xl) + gap : lineHeight(xAxis) + gap;
        float lSize = !axisLeft.enabled ? 0 : horizontal ? lineHeight(axisLeft) + gap : widest(axisLeft, ll) + gap;
        float rSize = !axisRight.enabled ? 0 : horizontal ? lineHeight(axisRight) + gap : widest(axisRight, rl) + gap;
        if (horizontal) {
            r.left += xSize;
            r.top += lSize;
            r.bottom -= rSize;
        } else {
            r.left += lSize;
            r.right -= rSize;
            if (xBottom) r.bottom -= xSize;
            else r.top += xSize;
            if (xBottom || !xAxis.enabled) r.top += lineHeight(axisLeft) / 2;
        }
        transformer.setRanges(visible[0], visible[1], axisLeft.min, axisLeft.max, horizontal);
        paint.setStyle(Paint.Style.STROKE);
        // Only the left axis gets grid lines and a zero line here; MPAndroidChart draws the right
        // axis's too when they are enabled on it.
        for (float v : ll) if (axisLeft.drawGridLines) valueLine(c, axisLeft, v, true);
        if (axisLeft.drawZeroLine && axisLeft.min < 0 && axisLeft.max > 0) valueLine(c, axisLeft, 0, false);
        for (float v : xl) if (xAxis.drawGridLines) xLine(c, v);
        drawAxisLines(c, r, xBottom);
        paint.setStyle(Paint.Style.FILL);
        paint.setShader(null);
        int save = c.save();
        c.clipRect(r.left, r.top - dp(12), r.right, r.bottom);
        drawData(c);
        c.restoreToCount(save);
        // Labels.
        if (xAxis.enabled) {
            textStyle(xAxis);
            paint.setTextAlign(horizontal ? Paint.Align.RIGHT : Paint.Align.CENTER);
            for (float v : xl) {
                float[] p = transformer.toPixel(v, axisLeft.min);
                if (horizontal) xAxisRenderer.drawLabel(c, xAxis.label(v), r.left - gap, p[1] + lineHeight(xAxis) / 3, paint);
                else xAxisRenderer.drawLabel(c, xAxis.label(v), p[0],
                        xBottom ? r.bottom + gap - paint.ascent() : r.top - gap - paint.descent(), paint);
            }
        }
        yLabels(c, axisLeft, ll, true);
        yLabels(c, axisRight, rl, false);
    }

    private void drawAxisLines(Canvas c, RectF r, boolean xBottom) {
        if (xAxis.enabled && xAxis.drawAxisLine && xAxis.axisLineWidth > 0) {
            if (horizontal) axisLine(c, xAxis, r.left, r.bottom, r.left, r.top);
            else if (xBottom) axisLine(c, xAxis, r.left, r.bottom, r.right, r.bottom);
            else axisLine(c, xAxis, r.left, r.top, r.right, r.top);
        }
        if (axisLeft.enabled && axisLeft.drawAxisLine && axisLeft.axisLineWidth > 0) {
            if (horizontal) axisLine(c, axisLeft, r.left, r.top, r.right, r.top);
            else axisLine(c, axisLeft, r.left, r.bottom, r.left, r.top);
        }
        if (axisRight.enabled && axisRight.drawAxisLine && axisRight.axisLineWidth > 0) {
            if (horizontal) axisLine(c, axisRight, r.left, r.bottom, r.right, r.bottom);
            else axisLine(c, axisRight, r.right, r.bottom, r.right, r.top);
        }
    }

    private void axisLine(Canvas c, AxisBase a, float x0, float y0, float x1, float y1) {
        paint.setStrokeWidth(dp(a.axisLineWidth));
        paint.setPathEffect(null);
        paint.setColor(a.axisLineColor);
        paint.setShader(new LinearGradient(x0, y0, x1, y1, a.axisLineColor, a.axisLineColor2, Shader.TileMode.CLAMP));
        c.drawLine(x0, y0, x1, y1, paint);
        paint.setShader(null);
    }

    /** A grid (or zero) line across the area at the y value v. */
    private void valueLine(Canvas c, AxisBase a, float v, boolean grid) {
        RectF r = viewPort.getContentRect();
        paint.setStrokeWidth(dp(0.7f));
        paint.setColor(a.gridColor);
        paint.setPathEffect(grid ? a.gridDash : null);
        float[] p = transformer.toPixel(visible[0], v);
        if (horizontal) c.drawLine(p[0], r.top, p[0], r.bottom, paint);
        else c.drawLine(r.left, p[1], r.right, p[1], paint);
        paint.setPathEffect(null);
    }

    private void xLine(Canvas c, float v) {
        RectF r = viewPort.getContentRect();
        paint.setStrokeWidth(dp(0.7f));
        paint.setColor(xAxis.gridColor);
        paint.setPathEffect(xAxis.gridDash);
        float[] p = transformer.toPixel(v, axisLeft.min);
        if (horizontal) c.drawLine(r.left, p[1], r.right, p[1], paint);
        else c.drawLine(p[0], r.top, p[0], r.bottom, paint);
        paint.setPathEffect(null);
    }

    private void yLabels(Canvas c, YAxis a, List<Float> values, boolean left) {
        if (!a.enabled) return;
        RectF r = viewPort.getContentRect();
        textStyle(a);
        paint.setTextAlign(horizontal ? Paint.Align.CENTER : left ? Paint.Align.RIGHT : Paint.Align.LEFT);
        float gap = dp(4);
        for (float v : values) {
            float[] p = transformer.toPixel(visible[0], v);
            if (horizontal) c.drawText(a.label(v), p[0], left ? r.top - gap - paint.descent() : r.bottom + gap - paint.ascent(), paint);
            else c.drawText(a.label(v), left ? r.left - gap : r.right + gap, p[1] - (paint.ascent() + paint.descent()) / 2, paint);
        }
    }

    private void textStyle(AxisBase a) {
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(a.textColor);
        paint.setTextSize(dp(a.textSize));
        paint.setTypeface(a.typeface);
    }

    private float widest(AxisBase a, List<Float> values) {
        textStyle(a);
        float w = 0;
        for (float v : values) w = Math.max(w, paint.measureText(a.label(v)));
        return w;
    }

    private float lineHeight(AxisBase a) {
        textStyle(a);
        return paint.getFontSpacing();
    }

    /** Draws the value text of an entry above (horizontal: beside) its point. */
    protected void drawValue(Canvas c, DataSet<?> set, int index, Entry e, float[] p) {
        if (!set.isDrawValuesEnabled()) return;
        paint.setShader(null);
        paint.setColor(set.getValueTextColor(index));
        paint.setTextSize(dp(set.getValueTextSize()));
        paint.setTypeface(set.getValueTypeface());
        paint.setTextAlign(horizontal ? Paint.Align.LEFT : Paint.Align.CENTER);
        String text = set.getValueFormatter().getFormattedValue(e.getY());
        if (horizontal) c.drawText(text, p[0] + dp(4), p[1] - (paint.ascent() + paint.descent()) / 2, paint);
        else c.drawText(text, p[0], p[1] - dp(4), paint);
    }

    /** Selects the entry nearest to the tap along x. */
    @Override
    protected Highlight highlightAt(float x, float y) {
        float at = transformer.xValueAt(x, y);
        Highlight best = null;
        float dist = Float.MAX_VALUE;
        for (int s = 0; s < data.getDataSetCount(); s++) {
            for (Entry e : data.set(s).getValues()) {
                float d = Math.abs(e.getX() - at);
                // Ties go to the first set here, since only a strictly smaller x distance replaces
                // best, whereas MPAndroidChart's highlighter also weighs the distance in y.
                if (d < dist) {
                    dist = d;
                    best = new Highlight(e.getX(), s, -1);
                }
            }
        }
        return best;
    }

    @Override
    protected float[] markerPoint(Highlight h, Entry e) {
        return transformer.toPixel(e.getX(), e.getY() * phaseY);
    }
}
