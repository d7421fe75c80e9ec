/*
 * Animates the ring from the value it shows now to a new percentage over 800 ms, feeding each
 * frame to setValue so the parent redraws.
 */
package com.zalnovex.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;

/**
 * CircleProgress that moves to a new percentage with a short animation.
 */
public class CircleProgressBar extends CircleProgress {

    public CircleProgressBar(Context context) {
        super(context);
    }

    public CircleProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTargetPercent(float percent) {
        // Starts from getValue, so the ring moves on from the value currently shown rather than
        // from 0.
        ValueAnimator animator = ValueAnimator.ofFloat(getValue(), percent);
        animator.setDuration(800);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                setValue((Float) animation.getAnimatedValue());
            }
        });
        animator.start();
    }
}
