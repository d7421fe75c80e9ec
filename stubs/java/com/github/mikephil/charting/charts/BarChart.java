// Stand-in for MPAndroidChart's BarChart: draws each entry as a bar, sets side by side once grouped.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.model.GradientColor;

import java.util.List;

public class BarChart extends BarLineChartBase<BarData> {

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarData getBarData() {
        return data;
    }

    /** Places the sets' bars side by side in groups starting at fromX (see BarData.groupBars). */
    public void groupBars(float fromX, float groupSpace, float barSpace) {
        data.groupBars(fromX, groupSpace, barSpace);
        notifyDataSetChanged();
    }

    /** The x range always leaves room for half a bar at either end here. */
    public void setFitBars(boolean enabled) {
    }

    @Override
    protected float xPadding() {
        return data.getBarWidth() / 2f;
    }

    @Override
    protected boolean zeroBased() {
        return true;
    }

    @Override
    protected void drawData(Canvas c) {
        float half = data.getBarWidth() / 2f;
        float base = Math.max(getAxisLeft().min, Math.min(0f, getAxisLeft().max));
        for (int s = 0; s < data.getDataSetCount(); s++) {
            BarDataSet set = (BarDataSet) data.getDataSetByIndex(s);
            List<BarEntry> values = set.getValues();
            int n = (int) Math.ceil(values.size() * phaseX);
            for (int i = 0; i < n; i++) {
                BarEntry e = values.get(i);
                float[] a = transformer.toPixel(e.getX() - half, base), b = transformer.toPixel(e.getX() + half, e.getY() * phaseY);
                float l = Math.min(a[0], b[0]), t = Math.min(a[1], b[1]), r = Math.max(a[0], b[0]), btm = Math.max(a[1], b[1]);
                GradientColor g = set.getGradientColor(i);
                paint.setColor(set.getColor(i));
                paint.setShader(g == null ? null : new LinearGradient(l, t, horizontal ? r : l, horizontal ? t : btm,
                        g.startColor, g.endColor, Shader.TileMode.CLAMP));
                c.drawRect(l, t, r, btm, paint);
                paint.setShader(null);
                if (isHighlighted(s, e.getX())) {
                    // A fixed translucent black marks a highlighted bar here, while MPAndroidChart
                    // takes the data set's own highlight colour and alpha.
                    paint.setColor(Color.argb(120, 0, 0, 0));
                    c.drawRect(l, t, r, btm, paint);
                }
                // A negative bar's value is drawn above its top edge, which is the zero line, in
                // this stub; MPAndroidChart places it below the bar.
                drawValue(c, set, i, e, horizontal ? new float[]{r, (t + btm) / 2} : new float[]{(l + r) / 2, t});
            }
        }
    }

    private boolean isHighlighted(int set, float x) {
        if (highlighted == null) return false;
        for (Highlight h : highlighted) if (h != null && h.getDataSetIndex() == set && h.getX() == x) return true;
        return false;
    }
}
