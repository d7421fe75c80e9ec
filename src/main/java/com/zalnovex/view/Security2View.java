/*
 * Draws the chart for a single hazard tile. The request carries that tile's alarm type numbers
 * from typeNumbers, and the per-slot counts come back as one bar set over the tile's alarm
 * records. position is handed to SecurityAlarmView, which also uses it for the record list and the
 * caption.
 */
package com.zalnovex.view;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.zalnovex.activity.databinding.Security2HeaderBinding;
import com.zalnovex.common.IntefaceManager;

import java.util.Map;

import okhttp3.FormBody;

/**
 * One alarm type of the security screen (the tile at position): a bar chart of its count per hour
 * or day over its alarm records.
 */
public class Security2View extends SecurityAlarmView {
    /**
     * Set from createHeader during the super constructor, before initChart below reads it; giving
     * this field an initializer would wipe that value.
     */
    private Security2HeaderBinding header;

    public Security2View(Context context, FragmentManager fragmentManager, int position) {
        this(context, fragmentManager, null, position);
    }

    public Security2View(Context context, FragmentManager fragmentManager, Typeface typeface, int position) {
        super(context, fragmentManager, position);
        initChart(header.chart, typeface);
    }

    @Override
    protected View createHeader(LayoutInflater inflater) {
        header = Security2HeaderBinding.inflate(inflater, null, false);
        return header.getRoot();
    }

    @Override
    protected void getChartDatas(boolean showDialog) {
        if (showDialog) {
            header.rlLoading.setVisibility(View.VISIBLE);
        }
        header.tigView.setText(chartTitle(position));
        FormBody.Builder builder = dateForm();
        // For position 0 this is the screen's alarm filter instead of a fixed type list.
        builder.add("typeNumbers", typeNumbers());
        IntefaceManager.sendAlarmOfTime(builder, handler);
    }

    @Override
    protected void onChartMessage(Message msg) {
        if (msg.what == 1) {
            header.rlLoading.setVisibility(View.GONE);
            setBarData(header.chart, new float[][]{slotValues((Map<?, ?>) msg.obj, 0)}, new int[]{0xFFFE4A47});
        }
    }
}
