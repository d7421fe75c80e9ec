/*
 * Hooks ListView's own scroll listener to find the end of the list: it registers itself through
 * super.setOnScrollListener, forwards every event to the owner's listener, and then checks for the
 * bottom. isLoading blocks further onLoad calls until onLoadComplete is called. loadEnable,
 * changed only through setLoadEnable, stops them while false. One footer serves as both the
 * loading indicator and the no-more-data notice.
 */
package com.zalnovex.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.zalnovex.activity.R;

/**
 * ListView that loads more when scrolled to its last row. A footer shows "loading" while
 * OnLoadListener works; the owner ends it with onLoadComplete and says with setLoadEnable whether
 * further pages exist.
 */
public class AutoListView extends ListView implements AbsListView.OnScrollListener {
    private OnLoadListener onLoadListener;
    private OnScrollListener userScrollListener;
    private boolean loadEnable = true;
    private boolean isLoading = false;
    private LinearLayout footer;
    private ProgressBar footerProgress;
    private TextView footerText;

    public AutoListView(Context context) {
        super(context);
        init(context);
    }

    public AutoListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        footer = new LinearLayout(context);
        footer.setGravity(Gravity.CENTER);
        // The padding is 10 dp in pixels; for example, density 3 gives 30 px.
        int pad = (int) (10 * context.getResources().getDisplayMetrics().density);
        footer.setPadding(pad, pad, pad, pad);
        footerProgress = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
        footerText = new TextView(context);
        footerText.setPadding(pad, 0, 0, 0);
        footer.addView(footerProgress);
        footer.addView(footerText);
        footer.setVisibility(View.GONE);
        // Callers count list positions from 1: the first row sits under a (here empty) header.
        addHeaderView(new View(context), null, false);
        // Because the footer is not selectable, taps on it produce no item click.
        addFooterView(footer, null, false);
        // This must call super, because this class's own override only stores the owner's
        // listener.
        super.setOnScrollListener(this);
    }

    @Override
    public void setOnScrollListener(OnScrollListener l) {
        // The owner's listener is kept beside the load detection rather than replacing it.
        userScrollListener = l;
    }

    public void setOnLoadListener(OnLoadListener onLoadListener) {
        this.onLoadListener = onLoadListener;
    }

    /**
     * Ends the current load and hides the footer.
     */
    public void onLoadComplete() {
        isLoading = false;
        footer.setVisibility(View.GONE);
    }

    /**
     * loadEnable tells whether another page may be requested. When it is false and showEnd is
     * true, the footer stays visible with the no-more-data text.
     */
    public void setLoadEnable(boolean loadEnable, boolean showEnd) {
        this.loadEnable = loadEnable;
        // getAdapter counts the header and footer too, so a count above their sum means at least
        // one data row; an empty list never shows the end text.
        if (!loadEnable && showEnd && getAdapter() != null && getAdapter().getCount() > getHeaderViewsCount() + getFooterViewsCount()) {
            footerProgress.setVisibility(View.GONE);
            footerText.setText(R.string.s_no_data);
            footer.setVisibility(View.VISIBLE);
        } else if (!isLoading) {
            footer.setVisibility(View.GONE);
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (userScrollListener != null) {
            userScrollListener.onScrollStateChanged(view, scrollState);
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (userScrollListener != null) {
            userScrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
        }
        // Loads once the last row (the footer) comes into view and the rows overflow the list.
        if (onLoadListener != null && loadEnable && !isLoading && totalItemCount > 0
                && firstVisibleItem > 0 && firstVisibleItem + visibleItemCount >= totalItemCount) {
            // For example, with 22 items (header, 20 rows and footer), firstVisibleItem 15 and 7
            // visible, 15 + 7 reaches 22 and a load starts. isLoading is set before onLoad, so
            // scroll events during the load don't start another.
            isLoading = true;
            footerProgress.setVisibility(View.VISIBLE);
            footerText.setText(R.string.s_waiting);
            footer.setVisibility(View.VISIBLE);
            onLoadListener.onLoad(this);
        }
    }

    public interface OnLoadListener {
        /**
         * view is this list.
         */
        void onLoad(View view);
    }
}
