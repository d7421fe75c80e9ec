/*
 * Draws a check mark as two round-capped strokes in a fixed light green, with positions scaled to
 * the view's size so it fills any bounds. startTickAnim runs progress from 0 to 1 over 750 ms and
 * redraws on each frame. onDraw uses the first 35% of progress for the short leg and the remaining
 * 65% for the long leg.
 */
package com.zalnovex.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Green tick that draws itself stroke by stroke when startTickAnim runs: first the short leg,
 * then the long one.
 */
public class SuccessTickView extends View {
    /**
     * Starts at 1 so the view shows a complete tick until startTickAnim is called.
     */
    private float progress = 1f;
    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public SuccessTickView(Context context) {
        super(context);
        init();
    }

    public SuccessTickView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        paint.setColor(0xFFA5DC86);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
    }

    public void startTickAnim() {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(750);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                progress = (Float) animation.getAnimatedValue();
                invalidate();
            }
        });
        // Setting progress to 0 before the animator starts means a redraw in between shows an
        // empty tick rather than the previous full one.
        progress = 0f;
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float w = getWidth(), h = getHeight();
        // The stroke is a tenth of the shorter side, so a 200 x 100 view draws 10 px lines.
        paint.setStrokeWidth(Math.min(w, h) / 10);
        // The tick runs from (0.25,0.5) down to (0.42,0.68) and up to (0.75,0.32) of the view.
        float x1 = w * 0.25f, y1 = h * 0.5f, x2 = w * 0.42f, y2 = h * 0.68f, x3 = w * 0.75f, y3 = h * 0.32f;
        // The short leg grows over progress 0 to 0.35 and then stays full; at progress 0.175 it is
        // half drawn (0.175 / 0.35 = 0.5).
        float first = Math.min(progress / 0.35f, 1f);
        canvas.drawLine(x1, y1, x1 + (x2 - x1) * first, y1 + (y2 - y1) * first, paint);
        if (progress > 0.35f) {
            // The long leg starts from the end of the short one and takes the remaining 0.65; at
            // progress 0.675 it is half drawn ((0.675 - 0.35) / 0.65 = 0.5).
            float second = (progress - 0.35f) / 0.65f;
            canvas.drawLine(x2, y2, x2 + (x3 - x2) * second, y2 + (y3 - y2) * second, paint);
        }
    }
}
