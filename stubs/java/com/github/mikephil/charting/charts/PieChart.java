// Stand-in for MPAndroidChart's PieChart: draws the slices as arcs around a hole, with value and entry label texts.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.highlight.Highlight;

import java.util.List;

public class PieChart extends Chart<PieData> {

    private boolean usePercentValues, drawEntryLabels = true;
    private float holeRadius = 50f, transparentCircleRadius = 55f, entryLabelTextSize = 13f;
    private int holeColor = Color.WHITE, transparentCircleColor = Color.WHITE, transparentCircleAlpha = 100;
    private int entryLabelColor = Color.WHITE;
    private Typeface entryLabelTypeface;
    private float cx, cy, radius;

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setUsePercentValues(boolean enabled) {
        usePercentValues = enabled;
    }

    public void setHoleRadius(float percent) {
        holeRadius = percent;
    }

    public void setHoleColor(int color) {
        holeColor = color;
    }

    public void setTransparentCircleRadius(float percent) {
        transparentCircleRadius = percent;
    }

    public void setTransparentCircleColor(int color) {
        transparentCircleColor = color;
    }

    public void setTransparentCircleAlpha(int alpha) {
        transparentCircleAlpha = alpha;
    }

    public void setDrawEntryLabels(boolean enabled) {
        drawEntryLabels = enabled;
    }

    public void setEntryLabelColor(int color) {
        entryLabelColor = color;
    }

    public void setEntryLabelTextSize(float size) {
        entryLabelTextSize = size;
    }

    public void setEntryLabelTypeface(Typeface tf) {
        entryLabelTypeface = tf;
    }

    public void setHighlightPerTapEnabled(boolean enabled) {
        highlightPerTap = enabled;
    }

    /** The hole is always drawn here. */
    public void setDrawHoleEnabled(boolean enabled) {
    }

    /** Slices are always drawn whole, the hole on top. */
    public void setDrawSlicesUnderHole(boolean enabled) {
    }

    /** No centre text is set, so there is none to draw. */
    public void setDrawCenterText(boolean enabled) {
    }

    /**
     * The typeface is ignored; in MPAndroidChart it styles the centre text, which this stub never
     * draws.
     */
    public void setCenterTextTypeface(Typeface tf) {
    }

    /** The pie does not turn with a drag here. */
    public void setRotationEnabled(boolean enabled) {
    }

    /**
     * Ignored here because the pie never spins; in MPAndroidChart this coefficient sets how
     * quickly a flung rotation slows down.
     */
    public void setDragDecelerationFrictionCoef(float coef) {
    }

    private PieDataSet set() {
        return data.getDataSetByIndex(0);
    }

    private float total() {
        float sum = 0;
        for (PieEntry e : set().getValues()) sum += Math.abs(e.getValue());
        return sum;
    }

    @Override
    protected void legendEntries(List<String> labels, List<Integer> colors) {
        if (data.getDataSetCount() == 0) return;
        List<PieEntry> values = set().getValues();
        for (int i = 0; i < values.size(); i++) {
            if (values.get(i).getLabel() == null) continue;
            labels.add(values.get(i).getLabel());
            colors.add(set().getColor(i));
        }
    }

    @Override
    protected void drawChart(Canvas c) {
        if (data.getDataSetCount() == 0) return;
        PieDataSet set = set();
        RectF r = viewPort.getContentRect();
        boolean outside = set.yValuePosition == PieDataSet.ValuePosition.OUTSIDE_SLICE && set.isDrawValuesEnabled();
        float shift = dp(set.selectionShift);
        cx = r.centerX();
        cy = r.centerY();
        radius = Math.min(r.width(), r.height()) / 2f / (outside ? 1f + set.linePart1Length + 0.1f : 1f) - shift;
        if (radius <= 0) return;
        List<PieEntry> values = set.getValues();
        float total = total(), angle = 270f, gap = set.sliceSpace;
        paint.setStyle(Paint.Style.FILL);
        for (int i = 0; i < values.size() && total > 0; i++) {
            float sweep = Math.abs(values.get(i).getValue()) / total * 360f * phaseY;
            float mid = (float) Math.toRadians(angle + sweep / 2);
            float d = isHighlighted(i) ? shift : 0f;
            float ox = cx + (float) Math.cos(mid) * d, oy = cy + (float) Math.sin(mid) * d;
            paint.setColor(set.getColor(i));
            if (sweep > 0) c.drawArc(ox - radius, oy - radius, ox + radius, oy + radius,
                    angle + Math.min(gap, sweep) / 2, sweep - Math.min(gap, sweep), true, paint);
            angle += sweep;
        }
        paint.setColor(transparentCircleColor);
        paint.setAlpha(transparentCircleAlpha);
        c.drawCircle(cx, cy, radius * transparentCircleRadius / 100f, paint);
        paint.setColor(holeColor);
        c.drawCircle(cx, cy, radius * holeRadius / 100f, paint);
        angle = 270f;
        for (int i = 0; i < values.size() && total > 0; i++) {
            PieEntry e = values.get(i);
            float sweep = Math.abs(e.getValue()) / total * 360f * phaseY;
            double mid = Math.toRadians(angle + sweep / 2);
            angle += sweep;
            float cos = (float) Math.cos(mid), sin = (float) Math.sin(mid);
            float inner = radius * (1f + holeRadius / 100f) / 2f;
            String value = set.isDrawValuesEnabled() ? set.getValueFormatter().getFormattedValue(
                    usePercentValues ? Math.abs(e.getValue()) / total * 100f : e.getValue()) : null;
            if (drawEntryLabels && e.getLabel() != null) {
                paint.setColor(entryLabelColor);
                paint.setTextSize(dp(entryLabelTextSize));
                paint.setTypeface(entryLabelTypeface);
                paint.setTextAlign(Paint.Align.CENTER);
                c.drawText(e.getLabel(), cx + cos * inner, cy + sin * inner - (value != null && !outside ? paint.descent() : 0), paint);
            }
            if (value == null) continue;
            paint.setColor(set.getValueTextColor(i));
            paint.setTextSize(dp(set.getValueTextSize()));
            paint.setTypeface(set.getValueTypeface());
            if (!outside) {
                paint.setTextAlign(Paint.Align.CENTER);
                c.drawText(value, cx + cos * inner, cy + sin * inner - paint.ascent(), paint);
                continue;
            }
            // Value line: from inside the slice out of the pie, then sideways to the text.
            float from = radius * set.linePart1Offset / 100f, to = radius * (1f + set.linePart1Length);
            float ex = cx + cos * to, ey = cy + sin * to, tx = ex + (cos >= 0 ? 1 : -1) * radius * set.linePart2Length;
            paint.setColor(set.valueLineColor != null ? set.valueLineColor : set.getColor(i));
            paint.setStrokeWidth(dp(1));
            c.drawLine(cx + cos * from, cy + sin * from, ex, ey, paint);
            c.drawLine(ex, ey, tx, ey, paint);
            paint.setColor(set.getValueTextColor(i));
            paint.setTextAlign(cos >= 0 ? Paint.Align.LEFT : Paint.Align.RIGHT);
            c.drawText(value, tx + (cos >= 0 ? dp(2) : -dp(2)), ey - (paint.ascent() + paint.descent()) / 2, paint);
        }
    }

    private boolean isHighlighted(int index) {
        if (highlighted == null) return false;
        for (Highlight h : highlighted) if (h != null && (int) h.getX() == index) return true;
        return false;
    }

    /** A slice of a pie is found by its index, kept as the highlight's x. */
    @Override
    protected Entry entryFor(Highlight h) {
        List<PieEntry> values = data.getDataSetCount() == 0 ? null : set().getValues();
        int i = (int) h.getX();
        return values == null || i < 0 || i >= values.size() ? null : values.get(i);
    }

    /** The slice under the tap, or null outside the pie. */
    @Override
    protected Highlight highlightAt(float x, float y) {
        if (data.getDataSetCount() == 0 || Math.hypot(x - cx, y - cy) > radius) return null;
        float a = (float) Math.toDegrees(Math.atan2(y - cy, x - cx));
        float from = ((a - 270f) % 360f + 360f) % 360f, total = total(), angle = 0;
        List<PieEntry> values = set().getValues();
        for (int i = 0; i < values.size() && total > 0; i++) {
            angle += Math.abs(values.get(i).getValue()) / total * 360f;
            if (from < angle) return new Highlight(i, 0, -1);
        }
        return null;
    }

    @Override
    protected float[] markerPoint(Highlight h, Entry e) {
        // The marker is anchored at the pie's centre here, whatever slice is selected;
        // MPAndroidChart places it inside the selected slice, along the slice's middle angle.
        return new float[]{cx, cy};
    }
}
