// Stand-in for MPAndroidChart's LineChart: draws each set as a straight or curved line with circles, fill and values.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;

import java.util.List;

public class LineChart extends BarLineChartBase<LineData> implements LineDataProvider {

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void drawData(Canvas c) {
        RectF r = viewPort.getContentRect();
        for (int s = 0; s < data.getDataSetCount(); s++) {
            LineDataSet set = (LineDataSet) data.getDataSetByIndex(s);
            List<Entry> values = set.getValues();
            int n = (int) Math.ceil(values.size() * phaseX);
            if (n == 0) continue;
            float[][] p = new float[n][];
            for (int i = 0; i < n; i++) p[i] = transformer.toPixel(values.get(i).getX(), values.get(i).getY() * phaseY);
            Path line = new Path();
            line.moveTo(p[0][0], p[0][1]);
            for (int i = 1; i < n; i++) {
                float[] a = p[i - 1], b = p[i];
                if (set.mode == LineDataSet.Mode.HORIZONTAL_BEZIER) {
                    float mx = (a[0] + b[0]) / 2;
                    line.cubicTo(mx, a[1], mx, b[1], b[0], b[1]);
                } else if (set.mode == LineDataSet.Mode.CUBIC_BEZIER) {
                    float[] pa = p[Math.max(i - 2, 0)], nb = p[Math.min(i + 1, n - 1)];
                    float k = set.cubicIntensity;
                    line.cubicTo(a[0] + (b[0] - pa[0]) * k, a[1] + (b[1] - pa[1]) * k,
                            b[0] - (nb[0] - a[0]) * k, b[1] - (nb[1] - a[1]) * k, b[0], b[1]);
                } else line.lineTo(b[0], b[1]);
            }
            if (set.drawFilled) {
                // Without a fill formatter, the fill here always reaches the left axis minimum.
                // MPAndroidChart's default formatter fills to zero when the set crosses zero, and
                // to the axis maximum for a set that lies wholly below zero.
                float fillY = set.fillFormatter != null ? set.fillFormatter.getFillLinePosition(set, this) : getAxisLeft().min;
                float base = transformer.toPixel(visible[0], fillY)[1];
                Path fill = new Path(line);
                fill.lineTo(p[n - 1][0], base);
                fill.lineTo(p[0][0], base);
                fill.close();
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(set.fillColor);
                paint.setAlpha(set.fillAlpha);
                c.drawPath(fill, paint);
            }
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(dp(set.lineWidth));
            paint.setColor(set.getColor(0));
            c.drawPath(line, paint);
            paint.setStyle(Paint.Style.FILL);
            for (int i = 0; i < n; i++) {
                if (set.drawCircles) {
                    paint.setColor(set.circleColors[i % set.circleColors.length]);
                    c.drawCircle(p[i][0], p[i][1], dp(set.circleRadius), paint);
                    if (set.drawCircleHole && set.circleHoleRadius < set.circleRadius) {
                        paint.setColor(set.circleHoleColor);
                        c.drawCircle(p[i][0], p[i][1], dp(set.circleHoleRadius), paint);
                    }
                }
                drawValue(c, set, i, values.get(i), p[i]);
            }
            if (highlighted == null) continue;
            for (Highlight h : highlighted) {
                if (h == null || h.getDataSetIndex() != s) continue;
                float[] hp = transformer.toPixel(h.getX(), 0);
                paint.setColor(set.highLightColor);
                paint.setStrokeWidth(dp(1));
                // Only a vertical line through the highlight's x is drawn here; MPAndroidChart by
                // default also draws a horizontal line through the highlighted value.
                c.drawLine(hp[0], r.top, hp[0], r.bottom, paint);
            }
        }
    }
}
