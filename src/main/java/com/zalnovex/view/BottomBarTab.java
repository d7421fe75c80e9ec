/*
 * Builds one tab as a vertical, centred stack of a fixed-size icon over a small title, and keeps
 * both tinted to match the view's selected state. BottomBar sets its position and toggles
 * setSelected, and the override recolours the icon and the text each time.
 */
package com.zalnovex.view;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * One tab of BottomBar: an icon above a title, tinted blue while selected and grey otherwise.
 */
public class BottomBarTab extends LinearLayout {
    private static final int COLOR_SELECTED = 0xFF1C57FF;
    private static final int COLOR_NORMAL = 0xFF999999;
    private ImageView iconView;
    private TextView titleView;
    /**
     * -1 until BottomBar.addItem assigns the tab's index in its row.
     */
    private int tabPosition = -1;

    public BottomBarTab(Context context, int icon, String title) {
        super(context);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        // Converts dp to pixels for this screen: at density 2, 5 dp gives 10 px of top and bottom
        // padding and 24 dp gives a 48 px square icon.
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, getResources().getDisplayMetrics());
        setPadding(0, pad, 0, pad);
        int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, getResources().getDisplayMetrics());
        iconView = new ImageView(context);
        iconView.setImageResource(icon);
        addView(iconView, new LayoutParams(size, size));
        titleView = new TextView(context);
        titleView.setText(title);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
        addView(titleView);
        // Applies the unselected colour at once, so a tab shows grey before it is ever added.
        setSelected(false);
    }

    /**
     * Calls super first so the view's own selected state stays in step with the tint applied to
     * both children.
     */
    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        int color = selected ? COLOR_SELECTED : COLOR_NORMAL;
        iconView.setColorFilter(color);
        titleView.setTextColor(color);
    }

    void setTabPosition(int position) {
        tabPosition = position;
    }

    int getTabPosition() {
        return tabPosition;
    }
}
