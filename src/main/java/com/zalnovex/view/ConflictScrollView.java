/*
 * Decides per gesture whether the scroll view or its child handles touch, and takes it only for a
 * clearly vertical drag measured from the down point.
 */
package com.zalnovex.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.ScrollView;

/**
 * ScrollView that takes over a gesture only when it moves more vertically than horizontally, so
 * sideways drags (a map, a horizontal list) stay with the child.
 */
public class ConflictScrollView extends ScrollView {
    /**
     * Position of the last ACTION_DOWN, used as the origin for the move distances.
     */
    private float downX, downY;
    private int touchSlop;

    public ConflictScrollView(Context context) {
        super(context);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public ConflictScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                // The down event is still passed to ScrollView so it can track the gesture if it
                // intercepts later. Returning false lets the child receive the touch.
                super.onInterceptTouchEvent(ev);
                return false;
            case MotionEvent.ACTION_MOVE:
                float dx = Math.abs(ev.getX() - downX);
                float dy = Math.abs(ev.getY() - downY);
                // Takes over only past the touch slop and when the move is more vertical than
                // horizontal: 30 px across and 10 px down stays with the child. The base class
                // still has to agree.
                return dy > touchSlop && dy > dx && super.onInterceptTouchEvent(ev);
            default:
                return super.onInterceptTouchEvent(ev);
        }
    }
}
