/*
 * A ViewPager whose height comes from its pages. Every page is kept attached, each page is
 * measured with unbounded height, and the tallest result becomes an exact height spec for the
 * pager.
 */
package com.zalnovex.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * ViewPager that is as tall as its tallest page, so it can sit in a scrolling home screen.
 */
public class HomeHeightViewPager extends ViewPager {

    public HomeHeightViewPager(Context context) {
        super(context);
    }

    public HomeHeightViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Keeps every page, so the height can follow the tallest one. */
    @Override
    public void setAdapter(PagerAdapter adapter) {
        // A limit of count-1 keeps every other page alive around the current one. It is at least
        // 1, the smallest limit ViewPager accepts.
        if (adapter != null) setOffscreenPageLimit(Math.max(1, adapter.getCount() - 1));
        super.setAdapter(adapter);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // UNSPECIFIED lets each page report its full content height instead of being clipped
            // to the pager's bound.
            child.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            height = Math.max(height, child.getMeasuredHeight());
        }
        // With no pages attached, or only pages of height 0, the parent's own height spec is kept.
        if (height > 0) {
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
