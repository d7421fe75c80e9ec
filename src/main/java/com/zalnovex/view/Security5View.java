/*
 * Draws the overvoltage tile. One voltage statistics request is sent per date change, and its
 * reply is drawn as two grouped bar sets side by side per slot. These sit above the overvoltage
 * alarm records that SecurityAlarmView lists for position 7.
 */
package com.zalnovex.view;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.zalnovex.activity.databinding.Security5HeaderBinding;
import com.zalnovex.common.IntefaceManager;

import java.util.Map;

/**
 * Overvoltage (tile 7): bars of the two voltage figures per hour or day from avgVoltageStats
 * over the overvoltage alarm records.
 */
public class Security5View extends SecurityAlarmView {
    /**
     * Filled by createHeader during the super constructor.
     */
    private Security5HeaderBinding header;

    public Security5View(Context context, FragmentManager fragmentManager) {
        this(context, fragmentManager, null);
    }

    public Security5View(Context context, FragmentManager fragmentManager, Typeface typeface) {
        super(context, fragmentManager, 7);
        initChart(header.chart, typeface);
    }

    @Override
    protected View createHeader(LayoutInflater inflater) {
        header = Security5HeaderBinding.inflate(inflater, null, false);
        return header.getRoot();
    }

    @Override
    protected void getChartDatas(boolean showDialog) {
        if (showDialog) {
            header.rlLoading.setVisibility(View.VISIBLE);
        }
        header.tigView.setText(chartTitle(position));
        // The voltage request needs only the project and date, with no type numbers.
        IntefaceManager.sendVoltageStats(dateForm(), handler);
    }

    @Override
    protected void onChartMessage(Message msg) {
        if (msg.what == 1) {
            header.rlLoading.setVisibility(View.GONE);
            Map<?, ?> map = (Map<?, ?>) msg.obj;
            // Index 0 and 1 pick the two figures from each slot's double array; a slot lacking
            // either gets an empty bar in its group.
            setBarData(header.chart, new float[][]{slotValues(map, 0), slotValues(map, 1)},
                    new int[]{0xFF2589FF, 0xFFFFB400});
        }
    }
}
