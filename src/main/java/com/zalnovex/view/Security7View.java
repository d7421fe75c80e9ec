/*
 * Draws the leakage alarm tile. One request per date change returns per-slot records into
 * graphDatas, and the reply becomes two grouped bar sets, alarms and pre-alarms. It reuses the
 * all-alarms header layout. Each request gets a fresh list and handler, so only the newest reply
 * is drawn.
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
import com.zalnovex.model.AlarmOfTime;
import com.zalnovex.toole.HandlerUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Leakage alarms (tile 3): bars of the leakage alarms and pre-alarms per hour or day from
 * alarmAndWarnOfTimeStats (number1 alarms, number2 pre-alarms) over the leakage alarm records.
 */
public class Security7View extends SecurityAlarmView {
    private Security1HeaderBinding header;
    /**
     * Replaced for each request; onChartMessage reads whichever list the newest request filled.
     */
    private List<AlarmOfTime> graphDatas = new ArrayList<>();
    /** Handler of the latest chart request; replies from earlier requests are ignored. */
    private HandlerUtil.HandlerMessage chartHandler;

    public Security7View(Context context, FragmentManager fragmentManager) {
        this(context, fragmentManager, null);
    }

    public Security7View(Context context, FragmentManager fragmentManager, Typeface typeface) {
        super(context, fragmentManager, 3);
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
        // A new list per request, read on the main thread once message 1 arrives.
        graphDatas = new ArrayList<>();
        chartHandler = new HandlerUtil.HandlerMessage(this);
        IntefaceManager.sendAlarmAndWarningOfTimes(dateForm().add("typeNumbers", typeNumbers()), graphDatas, chartHandler);
    }

    @Override
    protected void onChartMessage(Message msg) {
        // Replies sent to an older handler fail the target check and are ignored.
        if (msg.what == 1 && msg.getTarget() == chartHandler) {
            header.rlLoading.setVisibility(View.GONE);
            int count = getSlotCount();
            float[] alarms = new float[count];
            float[] warnings = new float[count];
            // Each slot scans all records for a matching time key. If several match, the last one
            // wins, and a slot with none stays -1, which draws an empty bar. For example, in day
            // view slot 9 takes the record whose time is 9.
            for (int i = 0; i < count; i++) {
                alarms[i] = -1;
                warnings[i] = -1;
                for (AlarmOfTime data : graphDatas) {
                    if (data.getTime() == getSlotKey(i)) {
                        // Records without number1 fall back to number for the alarm count.
                        alarms[i] = parse(data.getNumber1() != null ? data.getNumber1() : data.getNumber());
                        warnings[i] = parse(data.getNumber2());
                    }
                }
            }
            setBarData(header.chart, new float[][]{alarms, warnings}, new int[]{0xFFFE4A47, 0xFFFFB400});
        }
    }

    /**
     * "-" or a missing number is -1 (no bar).
     */
    private static float parse(String number) {
        // Any parse failure, including a null string, gives -1 rather than an exception.
        try {
            return Float.parseFloat(number);
        } catch (Exception e) {
            return -1;
        }
    }
}
