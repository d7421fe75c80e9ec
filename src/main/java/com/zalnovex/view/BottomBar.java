/*
 * Lays out tabs side by side in a horizontal row, each with an equal share of the width, and keeps
 * exactly one of them selected. addItem numbers each tab by its order of addition and wires its
 * click to selectTab. setCurrentItem calls selectTab too, so taps and code take the same path:
 * move the selected state, update currentPosition, then tell the listener.
 */
package com.zalnovex.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Row of equally wide BottomBarTabs. The first tab added starts selected; a tap, or
 * setCurrentItem, selects a tab and reports it to OnTabSelectedListener.
 */
public class BottomBar extends LinearLayout {
    /**
     * Index in this list always equals each tab's tabPosition, since addItem assigns the current
     * size before adding.
     */
    private List<BottomBarTab> tabs = new ArrayList<>();
    /**
     * Starts at 0, so the first tab added shows as selected without any listener call.
     */
    private int currentPosition = 0;
    private OnTabSelectedListener listener;

    public BottomBar(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
    }

    public BottomBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    /**
     * Returns this so calls can be chained; the fifth tab added gets position 4. Zero width with
     * weight 1 splits the row evenly among all tabs.
     */
    public BottomBar addItem(final BottomBarTab tab) {
        tab.setTabPosition(tabs.size());
        tab.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                selectTab(tab.getTabPosition());
            }
        });
        tabs.add(tab);
        addView(tab, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        tab.setSelected(tab.getTabPosition() == currentPosition);
        return this;
    }

    /**
     * Out-of-range positions, including any call before a tab exists, are ignored. Tapping the
     * current tab only reports onTabReselected. Otherwise the old tab is cleared before the new
     * one is set, and the listener hears onTabSelected(new, old) before onTabUnselected(old).
     */
    private void selectTab(int position) {
        if (position < 0 || position >= tabs.size()) {
            return;
        }
        if (position == currentPosition) {
            if (listener != null) {
                listener.onTabReselected(position);
            }
            return;
        }
        int prePosition = currentPosition;
        tabs.get(prePosition).setSelected(false);
        tabs.get(position).setSelected(true);
        currentPosition = position;
        if (listener != null) {
            listener.onTabSelected(position, prePosition);
            listener.onTabUnselected(prePosition);
        }
    }

    /**
     * Works like a tap on the tab, so the listener hears of it.
     */
    public void setCurrentItem(int position) {
        selectTab(position);
    }

    public void setOnTabSelectedListener(OnTabSelectedListener listener) {
        this.listener = listener;
    }

    public interface OnTabSelectedListener {
        void onTabSelected(int position, int prePosition);

        void onTabUnselected(int position);

        void onTabReselected(int position);
    }
}
