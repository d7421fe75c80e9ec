/*
 * Splits each X axis label at its line breaks and draws the pieces one below another through the
 * base renderer.
 */
package com.zalnovex.view;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.renderer.XAxisRenderer;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.ViewPortHandler;

/**
 * X axis renderer that draws a label with line breaks ("date\ntime") as stacked lines.
 */
public class CustomXAxisRenderer extends XAxisRenderer {

    public CustomXAxisRenderer(ViewPortHandler viewPortHandler, XAxis xAxis, Transformer trans) {
        super(viewPortHandler, xAxis, trans);
    }

    @Override
    public void drawLabel(Canvas c, String text, float x, float y, Paint paint) {
        // A label with no line break draws once as usual. A label "a\nb" draws b one font spacing
        // below a, at the same x.
        String[] lines = text.split("\n");
        float lineHeight = paint.getFontSpacing();
        for (int i = 0; i < lines.length; i++) {
            super.drawLabel(c, lines[i], x, y + i * lineHeight, paint);
        }
    }
}
