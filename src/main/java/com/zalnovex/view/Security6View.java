/*
 * Draws the overcurrent tile as two tabs, each with a line chart, above the overcurrent alarm
 * records for position 8. Every date change sends two requests on the shared handler, one for
 * current and one for load. Each reply fills its own chart in whatever order it comes back. The
 * tab host is set up and its tabs added only after the super constructor has built the header.
 */
package com.zalnovex.view;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.zalnovex.activity.R;
import com.zalnovex.activity.databinding.Security6HeaderBinding;
import com.zalnovex.common.IntefaceManager;

import java.util.Map;

/**
 * Overcurrent and overload (tile 8): two tabs with line charts of the current (currentStats) and
 * the load (loadStats) per hour or day, over the overcurrent alarm records.
 */
public class Security6View extends SecurityAlarmView {
    private Security6HeaderBinding header;

    public Security6View(Context context, FragmentManager fragmentManager) {
        this(context, fragmentManager, null);
    }

    public Security6View(Context context, FragmentManager fragmentManager, Typeface typeface) {
        super(context, fragmentManager, 8);
        // A TabHost found in a layout needs setup() before addTab, or adding a tab throws.
        header.tabhost.setup();
        header.tabhost.addTab(header.tabhost.newTabSpec("current")
                .setIndicator(context.getString(R.string.s_dl)).setContent(R.id.tab1));
        header.tabhost.addTab(header.tabhost.newTabSpec("load").setIndicator("负载").setContent(R.id.tab2));
        // The screen's own filter bar handles the state, so the header's copy stays hidden.
        header.llState.setVisibility(View.GONE);
        initChart(header.chart1, typeface);
        initChart(header.chart2, typeface);
    }

    @Override
    protected View createHeader(LayoutInflater inflater) {
        header = Security6HeaderBinding.inflate(inflater, null, false);
        return header.getRoot();
    }

    @Override
    protected void getChartDatas(boolean showDialog) {
        if (showDialog) {
            header.rlLoading.setVisibility(View.VISIBLE);
        }
        // Each caption adds its tab name to the shared date and hazard caption.
        header.tigView1.setText(chartTitle(position) + getContext().getString(R.string.s_dl));
        header.tigView2.setText(chartTitle(position) + "负载");
        IntefaceManager.sendCurrentStats(dateForm(), handler);
        IntefaceManager.sendLoadStats(dateForm(), handler);
    }

    @Override
    protected void onChartMessage(Message msg) {
        // Message 1 carries the current, message 3 the load.
        if (msg.what == 1) {
            // Whichever reply lands first hides the loading cover, even while the other is still
            // pending.
            header.rlLoading.setVisibility(View.GONE);
            // Slots with no reading are left out, so the line joins the neighbouring points.
            setLineData(header.chart1, slotValues((Map<?, ?>) msg.obj, 0), 0xFF2589FF);
        } else if (msg.what == 3) {
            header.rlLoading.setVisibility(View.GONE);
            setLineData(header.chart2, slotValues((Map<?, ?>) msg.obj, 0), 0xFFFFB400);
        }
    }
}
