/*
 * Draws the all-alarms chart for tile 0. It asks for alarm counts per hour or day, typed by the
 * screen's alarm filter, and draws the reply as one bar set above the alarm records kept by
 * SecurityAlarmView. The base constructor inflates the header through createHeader, so header is
 * already set when this constructor's body calls initChart.
 */
package com.zalnovex.view;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.zalnovex.activity.databinding.Security1HeaderBinding;
import com.zalnovex.common.IntefaceManager;

import java.util.Map;

import okhttp3.FormBody;

/**
 * All alarms: a bar chart of the alarm count per hour or day (alarms or pre-alarms, as the
 * screen's alarm filter says) over the alarm records.
 */
public class Security1View extends SecurityAlarmView {
    /**
     * Assigned inside the superclass constructor; it has no initializer, so Java does not reset it
     * to null after super returns.
     */
    private Security1HeaderBinding header;

    public Security1View(Context context, FragmentManager fragmentManager) {
        this(context, fragmentManager, null);
    }

    public Security1View(Context context, FragmentManager fragmentManager, Typeface typeface) {
        super(context, fragmentManager, 0);
        initChart(header.chart, typeface);
    }

    @Override
    protected View createHeader(LayoutInflater inflater) {
        header = Security1HeaderBinding.inflate(inflater, null, false);
        return header.getRoot();
    }

    @Override
    protected void getChartDatas(boolean showDialog) {
        if (showDialog) {
            header.rlLoading.setVisibility(View.VISIBLE);
        }
        header.tigView.setText(chartTitle(position));
        FormBody.Builder builder = dateForm();
        builder.add("typeNumbers", getAlarms());
        IntefaceManager.sendAlarmOfTime(builder, handler);
    }

    @Override
    protected void onChartMessage(Message msg) {
        if (msg.what == 1) {
            header.rlLoading.setVisibility(View.GONE);
            // Reply 1 is a map from slot key to count; slots without a key get no bar.
            setBarData(header.chart, new float[][]{slotValues((Map<?, ?>) msg.obj, 0)}, new int[]{0xFFFE4A47});
        }
    }
}
