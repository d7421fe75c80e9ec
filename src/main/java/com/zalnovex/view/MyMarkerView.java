/*
 * refreshContent fills the marker text each time a point is highlighted and then lets MarkerView
 * lay it out. getOffset places the marker relative to the point.
 */
package com.zalnovex.view;

import android.content.Context;
import android.widget.TextView;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;
import com.zalnovex.activity.R;

import java.text.DecimalFormat;

/**
 * Chart marker that shows the selected entry's label (its data, when set) and value in the
 * layout's tvContent, centred above the point. With isPercent the value is shown as a percentage,
 * e.g. 0.25 as "25%".
 */
public class MyMarkerView extends MarkerView {
    private final TextView tvContent;
    private final boolean isPercent;

    public MyMarkerView(Context context, int layoutResource, boolean isPercent) {
        super(context, layoutResource);
        this.isPercent = isPercent;
        // This is null when the layout has no tvContent, and refreshContent then leaves the text
        // alone.
        tvContent = findViewById(R.id.tvContent);
    }

    public MyMarkerView(Context context, int layoutResource) {
        this(context, layoutResource, false);
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        if (tvContent != null) {
            // Shows up to two decimals and drops trailing zeros: 3.5 shows "3.5", 2.0 shows "2".
            DecimalFormat format = new DecimalFormat("0.##");
            String value = isPercent ? format.format(e.getY() * 100) + "%" : format.format(e.getY());
            // The label and the value are joined by a full-width colon.
            tvContent.setText(e.getData() != null ? e.getData() + "：" + value : value);
        }
        super.refreshContent(e, highlight);
    }

    @Override
    public MPPointF getOffset() {
        // Moving half the width left and the full height up puts the marker's bottom centre on the
        // point.
        return new MPPointF(-(getWidth() / 2f), -getHeight());
    }
}
