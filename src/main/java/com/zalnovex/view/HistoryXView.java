/*
 * Builds the chart's column labels as a row of equal-width buttons. Each button's text is grey and
 * switches to the accent colour when selected. Every setInfo call rebuilds the whole row, derives
 * the column width XScale from this view's width and marks the first column selected. A tap is
 * forwarded by reflection to the context.
 */
package com.zalnovex.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

/**
 * X axis of HistoryChartView: one button per column, XScale px wide and tagged 100 + column. A tap
 * calls the hosting activity's chartItemAction(View), as an android:onClick would.
 */
public class HistoryXView extends LinearLayout {
    public String[] XLabel;
    public int XScale = 0;

    public HistoryXView(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
    }

    public HistoryXView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setInfo(String[] xLabel, int count) {
        this.XLabel = xLabel;
        removeAllViews();
        if (count <= 0) {
            return;
        }
        // A positive width in the layout params wins over the measured width, so the split already
        // works before layout when the width is fixed in XML.
        int width = getLayoutParams() != null && getLayoutParams().width > 0 ? getLayoutParams().width : getWidth();
        // Integer division: 1000 px over 3 columns gives 333 px each, with 1 px left over. count
        // is known to be positive here.
        XScale = width / count;
        ColorStateList colors = new ColorStateList(
                new int[][]{{android.R.attr.state_selected}, {}}, new int[]{0xFF1C57FF, 0xFF999999});
        for (int i = 0; i < count; i++) {
            Button button = new Button(getContext());
            button.setBackground(null);
            button.setAllCaps(false);
            button.setPadding(0, 0, 0, 0);
            button.setMinWidth(0);
            button.setMinimumWidth(0);
            button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
            button.setTextColor(colors);
            // A label missing from a null or short array leaves that button blank rather than
            // failing.
            button.setText(xLabel != null && i < xLabel.length ? xLabel[i] : "");
            button.setTag(100 + i);
            // Only the first column starts selected.
            button.setSelected(i == 0);
            button.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // The context must declare a public chartItemAction(View). Any failure to
                        // find or call it is swallowed, and the tap then does nothing.
                        getContext().getClass().getMethod("chartItemAction", View.class).invoke(getContext(), v);
                    } catch (Exception e) {
                    }
                }
            });
            addView(button, new LayoutParams(XScale, LayoutParams.WRAP_CONTENT));
        }
    }
}
