// Stand-in for MPAndroidChart's XAxisRenderer: draws each x axis label; subclasses may draw labels their own way.
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.ViewPortHandler;

public class XAxisRenderer {

    protected final ViewPortHandler viewPortHandler;
    protected final XAxis xAxis;
    protected final Transformer transformer;

    public XAxisRenderer(ViewPortHandler viewPortHandler, XAxis xAxis, Transformer transformer) {
        this.viewPortHandler = viewPortHandler;
        this.xAxis = xAxis;
        this.transformer = transformer;
    }

    /** Draws one label centred on x, with its first line's baseline at y. */
    public void drawLabel(Canvas c, String text, float x, float y, Paint paint) {
        // MPAndroidChart's drawLabel also takes an anchor and an angle, so its labels can be
        // rotated; here the text is always drawn unrotated.
        c.drawText(text, x, y, paint);
    }
}
