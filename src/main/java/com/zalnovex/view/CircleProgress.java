/*
 * Draws a percentage ring centred in the largest square that fits the view, and redraws whenever
 * setValue stores a new value. The stroke width and text size scale with that square. The sweep
 * and the label are both computed from value in onDraw, so subclasses only need to call setValue
 * to animate.
 */
package com.zalnovex.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Ring showing a percentage: a grey track, a blue arc from the top for the value (0..100) and the
 * value as text in the middle.
 */
public class CircleProgress extends View {
    private float value = 0;
    private Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private RectF rect = new RectF();

    public CircleProgress(Context context) {
        super(context);
        init();
    }

    public CircleProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setColor(0xFFE5E8EF);
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStrokeCap(Paint.Cap.ROUND);
        arcPaint.setColor(0xFF1C57FF);
        textPaint.setColor(0xFF333333);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    /**
     * Values outside 0..100 are drawn clamped; the text shows the value as given.
     */
    public void setValue(float value) {
        this.value = value;
        invalidate();
    }

    public float getValue() {
        return value;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Uses the smaller side so the ring stays round in a non-square view; nothing is drawn
        // before layout gives a size.
        float size = Math.min(getWidth(), getHeight());
        if (size <= 0) {
            return;
        }
        // The stroke is a twelfth of the square, e.g. 20 px for 240 px. The rect is inset by half
        // a stroke so the thick line stays inside the view.
        float stroke = size / 12;
        trackPaint.setStrokeWidth(stroke);
        arcPaint.setStrokeWidth(stroke);
        float left = (getWidth() - size) / 2 + stroke / 2;
        float top = (getHeight() - size) / 2 + stroke / 2;
        rect.set(left, top, left + size - stroke, top + size - stroke);
        canvas.drawArc(rect, 0, 360, false, trackPaint);
        // Clamps to 0..100 and scales to degrees: 25 gives a 90 degree sweep. Starting at -90
        // makes it begin at the top and run clockwise.
        float sweep = Math.max(0, Math.min(100, value)) * 360 / 100;
        canvas.drawArc(rect, -90, sweep, false, arcPaint);
        textPaint.setTextSize(size / 6);
        // Rounds to one decimal and drops a trailing .0: 45 shows as 45% and 12.34 as 12.3%.
        String text = (Math.round(value * 10) / 10f + "").replace(".0", "") + "%";
        // Offsetting by half of ascent plus descent centres the text vertically on the middle of
        // the view.
        canvas.drawText(text, getWidth() / 2f, getHeight() / 2f - (textPaint.ascent() + textPaint.descent()) / 2, textPaint);
    }
}
