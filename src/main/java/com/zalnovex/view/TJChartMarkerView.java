/*
 * Chart marker that shows the highlighted entry's attached data object as text, placed centred
 * above the touched point.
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

public class TJChartMarkerView extends MarkerView {

    private final TextView tvContent;


    private final DecimalFormat format = new DecimalFormat("###.0");


    public TJChartMarkerView(Context context) {
        super(context, R.layout.chart_marker);

        tvContent = findViewById(R.id.tvContent);

    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {

        tvContent.setText("" + e.getData());

        super.refreshContent(e, highlight);
    }

    @Override
    public MPPointF getOffset() {
        // Negative offsets shift the marker left by half its width and up by its full height: a
        // 200 by 80 marker is drawn from (-100, -80).
        return new MPPointF(-(getWidth() / 2), -getHeight());
    }
}
