/*
 * Chart marker that shows the highlighted entry's attached data object as text, drawn centred
 * above the touched point.
 */
package com.zalnovex.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.widget.TextView;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;
import com.zalnovex.activity.R;

/**
 * Custom implementation of the MarkerView.
 */
public class ChartMarkerView extends MarkerView {

    private final TextView tvContent;

    public ChartMarkerView(final Context context) {
        super(context, R.layout.chart_marker);
        tvContent = findViewById(R.id.tvContent);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void refreshContent(final Entry e, final Highlight highlight) {
        if (tvContent != null) {
            // String concatenation turns an entry with no data into the text "null" instead of
            // failing.
            tvContent.setText("" + e.getData());
        }
        super.refreshContent(e, highlight);
    }

    @Override
    public MPPointF getOffset() {
        // Negative half width and negative full height put the marker's bottom centre on the
        // point.
        return new MPPointF(-(this.getWidth() / 2), -this.getHeight());
    }
}
