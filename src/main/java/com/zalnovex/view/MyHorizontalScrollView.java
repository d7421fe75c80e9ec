/*
 * Relays each scroll change to one listener after the normal handling, and lets type switch off
 * fling. A listener can copy the position to another scroll view to keep the two in step.
 */
package com.zalnovex.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

import com.zalnovex.interfaces.ScrollViewListener;

/**
 * HorizontalScrollView that reports every scroll change to a ScrollViewListener. type 1 marks a
 * chart pane, which does not fling, so it stops where its paired axis stops.
 */
public class MyHorizontalScrollView extends HorizontalScrollView {
    public int type = 0;
    private ScrollViewListener scrollViewListener;

    public MyHorizontalScrollView(Context context) {
        super(context);
    }

    public MyHorizontalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScrollViewListener(ScrollViewListener scrollViewListener) {
        this.scrollViewListener = scrollViewListener;
    }

    @Override
    public void fling(int velocityX) {
        // With fling skipped, the view stops when the finger lifts, so a view following
        // onScrollChanged ends at the same offset.
        if (type != 1) {
            super.fling(velocityX);
        }
    }

    @Override
    protected void onScrollChanged(int x, int y, int oldx, int oldy) {
        super.onScrollChanged(x, y, oldx, oldy);
        // The listener runs after the view's own scroll state is updated. Only one listener is
        // held, and setting another replaces it.
        if (scrollViewListener != null) {
            scrollViewListener.onScrollChanged(this, x, y, oldx, oldy);
        }
    }
}
