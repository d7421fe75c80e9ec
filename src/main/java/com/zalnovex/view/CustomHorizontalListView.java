/*
 * Widens the list to its widest row only when its parent leaves the width unspecified, then lets
 * CustomListView measure the full height.
 */
package com.zalnovex.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListAdapter;

/**
 * Table list for a HorizontalScrollView: as tall as all its rows and, when the width is left
 * open, as wide as its widest row.
 */
public class CustomHorizontalListView extends CustomListView {

    public CustomHorizontalListView(Context context) {
        super(context);
    }

    public CustomHorizontalListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The adapter builds each row, which is measured without limits; the previous row is
        // handed back as the view to reuse. With an empty adapter, the width is just the padding.
        ListAdapter adapter = getAdapter();
        if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED && adapter != null) {
            int width = 0;
            View row = null;
            for (int i = 0; i < adapter.getCount(); i++) {
                row = adapter.getView(i, row, this);
                row.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                        MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                width = Math.max(width, row.getMeasuredWidth());
            }
            // Padding is added around the widest row, and the width becomes exact.
            widthMeasureSpec = MeasureSpec.makeMeasureSpec(width + getPaddingLeft() + getPaddingRight(), MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
