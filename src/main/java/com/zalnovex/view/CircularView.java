/*
 * Draws a filled circle behind centred text. setBackgroundColor is redirected to the circle's
 * paint, so only the circle takes the colour.
 */
package com.zalnovex.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Text on a filled circle. setBackgroundColor colours the circle instead of the whole rectangle.
 */
public class CircularView extends AppCompatTextView {
    private Paint circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CircularView(Context context) {
        super(context);
        setGravity(android.view.Gravity.CENTER);
    }

    public CircularView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(android.view.Gravity.CENTER);
    }

    @Override
    public void setBackgroundColor(int color) {
        // Does not call super, so the view's rectangular background is left as it was.
        circlePaint.setColor(color);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The radius is half the shorter side, so the circle fits a non-square view; drawing it
        // before super keeps the text on top.
        float r = Math.min(getWidth(), getHeight()) / 2f;
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, r, circlePaint);
        super.onDraw(canvas);
    }
}
