/*
 * Stores a target with setAnimator; startAnimator then animates the ring from 0 to that target
 * over one second through setValue.
 */
package com.zalnovex.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;

/**
 * CircleProgress that fills from 0 up to the value given to setAnimator when startAnimator runs.
 */
public class CycleProgress extends CircleProgress {
    /**
     * Stays 0 until setAnimator is called, so starting before that shows no movement.
     */
    private float target = 0;

    public CycleProgress(Context context) {
        super(context);
    }

    public CycleProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAnimator(float target) {
        this.target = target;
    }

    public void startAnimator() {
        // Always restarts from 0, whatever value is shown now; calling setAnimator alone changes
        // nothing on screen.
        ValueAnimator animator = ValueAnimator.ofFloat(0, target);
        animator.setDuration(1000);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                setValue((Float) animation.getAnimatedValue());
            }
        });
        animator.start();
    }
}
