// Stand-in for MPAndroidChart's chart base: a View that keeps the data it is given and draws it with plain Canvas calls.
package com.github.mikephil.charting.charts;

import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.util.ArrayList;
import java.util.List;

public abstract class Chart<D extends ChartData<?>> extends View {

    protected D data;
    private final Description description = new Description();
    private final Legend legend = new Legend();
    protected final ViewPortHandler viewPort = new ViewPortHandler();
    protected final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private MarkerView marker;
    private OnChartValueSelectedListener selectionListener;
    protected Highlight[] highlighted;
    protected boolean highlightPerTap = true;
    protected float phaseX = 1f, phaseY = 1f;
    private String noDataText = "No chart data available.";
    private int noDataTextColor = Color.rgb(247, 189, 51);
    private final float[] extraOffsets = new float[4];
    private float downX, downY, lastX;

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(D data) {
        this.data = data;
        highlighted = null;
        notifyDataSetChanged();
    }

    public D getData() {
        return data;
    }

    public void clear() {
        data = null;
        highlighted = null;
        invalidate();
    }

    /** Takes up changed entries: recomputes the data bounds and redraws. */
    public void notifyDataSetChanged() {
        if (data != null) data.notifyDataChanged();
        invalidate();
    }

    public Description getDescription() {
        return description;
    }

    public Legend getLegend() {
        return legend;
    }

    public ViewPortHandler getViewPortHandler() {
        return viewPort;
    }

    public void setMarker(MarkerView marker) {
        this.marker = marker;
    }

    public void setNoDataText(String text) {
        noDataText = text;
    }

    public void setNoDataTextColor(int color) {
        noDataTextColor = color;
    }

    /** Extra space in dp around the drawing, left, top, right, bottom. */
    public void setExtraOffsets(float left, float top, float right, float bottom) {
        extraOffsets[0] = left;
        extraOffsets[1] = top;
        extraOffsets[2] = right;
        extraOffsets[3] = bottom;
    }

    public void setExtraBottomOffset(float offset) {
        extraOffsets[3] = offset;
    }

    /** Taps always select here; the switch is on by default. */
    public void setTouchEnabled(boolean enabled) {
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener l) {
        selectionListener = l;
    }

    /** Selects the given values (null for none); the marker is drawn at each. */
    public void highlightValues(Highlight[] highs) {
        highlighted = highs;
        invalidate();
    }

    public void animateX(int millis) {
        animate(millis, null, true);
    }

    public void animateY(int millis) {
        animate(millis, null, false);
    }

    public void animateY(int millis, TimeInterpolator easing) {
        animate(millis, easing, false);
    }

    public void animateXY(int millisX, int millisY) {
        animate(millisX, null, true);
        animate(millisY, null, false);
    }

    private void animate(int millis, TimeInterpolator easing, final boolean x) {
        ValueAnimator a = ValueAnimator.ofFloat(0f, 1f);
        a.setDuration(millis);
        if (easing != null) a.setInterpolator(easing);
        a.addUpdateListener(v -> {
            if (x) phaseX = (float) v.getAnimatedValue();
            else phaseY = (float) v.getAnimatedValue();
            invalidate();
        });
        a.start();
    }

    protected float dp(float v) {
        return v * getResources().getDisplayMetrics().density;
    }

    /** Draws the data into the content area, which has already been set. */
    protected abstract void drawChart(Canvas c);

    /** The highlight for a tap at (x, y), or null for none. */
    protected abstract Highlight highlightAt(float x, float y);

    /** Pixel point where the marker of an entry is anchored. */
    protected abstract float[] markerPoint(Highlight h, Entry e);

    /** Scrolls the data by a drag of dx pixels; false when the chart does not scroll. */
    protected boolean drag(float dx) {
        return false;
    }

    /** The entry a highlight stands for. */
    protected Entry entryFor(Highlight h) {
        if (h.getDataSetIndex() >= data.getDataSetCount()) return null;
        Entry best = null;
        for (Entry e : data.set(h.getDataSetIndex()).getValues())
            if (best == null || Math.abs(e.getX() - h.getX()) < Math.abs(best.getX() - h.getX())) best = e;
        return best;
    }

    /** Fills the legend's labels and colours: one per named data set. */
    protected void legendEntries(List<String> labels, List<Integer> colors) {
        for (int i = 0; i < data.getDataSetCount(); i++) {
            DataSet<?> s = data.set(i);
            if (s.getLabel() == null || s.getLabel().isEmpty()) continue;
            labels.add(s.getLabel());
            colors.add(s.getColor(0));
        }
    }

    @Override
    protected void onDraw(Canvas c) {
        // Data with no entries also gets the no-data text here, while MPAndroidChart shows that
        // text only when the data is null and draws an empty chart for empty data.
        if (data == null || data.getEntryCount() == 0) {
            paint.setColor(noDataTextColor);
            paint.setTextSize(dp(12));
            paint.setTextAlign(Paint.Align.CENTER);
            c.drawText(noDataText, getWidth() / 2f, getHeight() / 2f, paint);
            return;
        }
        viewPort.getContentRect().set(getPaddingLeft() + dp(extraOffsets[0]), getPaddingTop() + dp(extraOffsets[1]),
                getWidth() - getPaddingRight() - dp(extraOffsets[2]), getHeight() - getPaddingBottom() - dp(extraOffsets[3]));
        // Only the legend is drawn besides the data, so the Description is never shown here;
        // MPAndroidChart draws an enabled description's text in the lower right corner.
        if (legend.enabled) drawLegend(c, viewPort.getContentRect());
        drawChart(c);
        if (marker == null || highlighted == null) return;
        for (Highlight h : highlighted) {
            Entry e = h == null ? null : entryFor(h);
            if (e == null) continue;
            float[] p = markerPoint(h, e);
            marker.refreshContent(e, h);
            marker.draw(c, p[0], p[1]);
        }
    }

    /** Draws the legend at its side of the chart and takes its room from r. */
    private void drawLegend(Canvas c, RectF r) {
        List<String> labels = new ArrayList<>();
        List<Integer> colors = new ArrayList<>();
        legendEntries(labels, colors);
        if (labels.isEmpty()) return;
        paint.setTextSize(dp(legend.textSize));
        paint.setTypeface(legend.typeface);
        paint.setTextAlign(Paint.Align.LEFT);
        float form = dp(legend.formSize), gap = dp(legend.formToTextSpace), space = dp(legend.xEntrySpace);
        float line = Math.max(form, paint.getFontSpacing());
        boolean vertical = legend.orientation == Legend.LegendOrientation.VERTICAL;
        // Lay the entries out in rows: all in one column when vertical, else wrapped at the content width.
        List<float[]> rows = new ArrayList<>();
        float[] row = null;
        float widest = 0;
        for (int i = 0; i < labels.size(); i++) {
            float w = form + gap + paint.measureText(labels.get(i));
            widest = Math.max(widest, w);
            if (row == null || vertical || row[1] + space + w > r.width()) {
                row = new float[]{i, w};
                rows.add(row);
            } else row[1] += space + w;
        }
        float height = rows.size() * line + dp(legend.yOffset);
        boolean bottom = legend.vertical == Legend.LegendVerticalAlignment.BOTTOM;
        float y = bottom ? r.bottom - height + dp(legend.yOffset) : r.top;
        for (int k = 0; k < rows.size(); k++, y += line) {
            int end = k + 1 < rows.size() ? (int) rows.get(k + 1)[0] : labels.size();
            float width = vertical ? widest : rows.get(k)[1];
            float x = legend.horizontal == Legend.LegendHorizontalAlignment.LEFT ? r.left
                    : legend.horizontal == Legend.LegendHorizontalAlignment.RIGHT ? r.right - width : r.centerX() - width / 2;
            for (int i = (int) rows.get(k)[0]; i < end; i++) {
                paint.setColor(colors.get(i));
                float cy = y + line / 2;
                if (legend.form == Legend.LegendForm.LINE) c.drawRect(x, cy - dp(1.5f), x + form, cy + dp(1.5f), paint);
                else c.drawRect(x, cy - form / 2, x + form, cy + form / 2, paint);
                paint.setColor(legend.textColor);
                c.drawText(labels.get(i), x + form + gap, cy - (paint.ascent() + paint.descent()) / 2, paint);
                x += form + gap + paint.measureText(labels.get(i)) + space;
            }
        }
        if (!vertical) {
            if (bottom) r.bottom -= height;
            else r.top += height;
        } else if (legend.horizontal == Legend.LegendHorizontalAlignment.RIGHT) r.right -= widest + space;
        else if (legend.horizontal == Legend.LegendHorizontalAlignment.LEFT) r.left += widest + space;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (data == null || data.getEntryCount() == 0) return super.onTouchEvent(ev);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = ev.getX();
                downY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (drag(ev.getX() - lastX)) getParent().requestDisallowInterceptTouchEvent(true);
                lastX = ev.getX();
                return true;
            case MotionEvent.ACTION_UP:
                if (Math.hypot(ev.getX() - downX, ev.getY() - downY) < dp(8)) tap(ev.getX(), ev.getY());
                return true;
            default:
                return true;
        }
    }

    private void tap(float x, float y) {
        Highlight h = highlightPerTap && data.isHighlightEnabled() ? highlightAt(x, y) : null;
        Entry e = h == null ? null : entryFor(h);
        // A second tap on the value that is already selected selects it again here; in
        // MPAndroidChart such a tap clears the selection and reports that nothing is selected.
        highlighted = e == null ? null : new Highlight[]{h};
        if (selectionListener != null) {
            if (e == null) selectionListener.onNothingSelected();
            else selectionListener.onValueSelected(e, h);
        }
        invalidate();
    }
}
