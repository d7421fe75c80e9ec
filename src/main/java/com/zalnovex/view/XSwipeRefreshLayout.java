/*
 * Adds load-more to pull-to-refresh by watching the first list found among its descendants. At its
 * first layout the layout looks for that list and attaches a scroll listener to it. Every scroll
 * calls checkLoad, which runs onLoad when the list is at its bottom and no load or refresh is in
 * progress. The loading flag it sets blocks further loads until the owner calls setLoading(false).
 */
package com.zalnovex.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * SwipeRefreshLayout that also loads more: when its list (a RecyclerView or ListView inside it)
 * is scrolled to the end, OnLoadListener.onLoad runs once, until the owner calls
 * setLoading(false).
 */
public class XSwipeRefreshLayout extends SwipeRefreshLayout {
    private OnLoadListener onLoadListener;
    private boolean loading = false;
    private View target;

    public XSwipeRefreshLayout(@NonNull Context context) {
        super(context);
    }

    public XSwipeRefreshLayout(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // The search runs once, at the first layout that finds a list; a list added after that is
        // only picked up if none was found before.
        if (target == null) {
            target = findList(this);
            if (target instanceof RecyclerView) {
                ((RecyclerView) target).addOnScrollListener(new RecyclerView.OnScrollListener() {
                    @Override
                    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                        // Only downward scrolls can reach the bottom, so upward scrolls are not
                        // checked.
                        if (dy > 0) {
                            checkLoad();
                        }
                    }
                });
            } else if (target != null) {
                // ListView and other AbsListView targets get the generic View scroll-change
                // callback and are checked on every change.
                target.setOnScrollChangeListener(new OnScrollChangeListener() {
                    @Override
                    public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                        checkLoad();
                    }
                });
            }
        }
    }

    /**
     * Depth-first search in child order; the first RecyclerView or AbsListView found wins, even if
     * it is nested deep inside an earlier child.
     */
    private View findList(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof RecyclerView || child instanceof AbsListView) {
                return child;
            }
            if (child instanceof ViewGroup) {
                View found = findList((ViewGroup) child);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Loads when the list can scroll no further down but has been scrolled, so a short list that
     * fits the screen does not load on its own.
     */
    private void checkLoad() {
        if (onLoadListener != null && !loading && !isRefreshing() && target != null
                && !target.canScrollVertically(1) && target.canScrollVertically(-1)) {
            // The flag is set before onLoad runs, so scroll callbacks during or after onLoad
            // cannot start a second load.
            loading = true;
            onLoadListener.onLoad();
        }
    }

    /**
     * Callers must pass false once a load finishes, or checkLoad will never call onLoad again.
     */
    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    public void setOnLoadListener(OnLoadListener onLoadListener) {
        this.onLoadListener = onLoadListener;
    }

    public interface OnLoadListener {
        void onLoad();
    }
}
