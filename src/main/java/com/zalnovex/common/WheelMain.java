/*
 * Wraps a DatePick on the given view. screenheight is copied into it, then it is initialised with
 * a zero-based month, and getTime reads the picked value back.
 */
package com.zalnovex.common;

import android.content.Context;
import android.view.View;

import com.zalnovex.model.DatePick;

/**
 * 滚轮日期时间选择：hasSelectTime为true时选择"年-月-日 时:分"，否则只选"年-月-日"
 */
public class WheelMain {
    private final View view;
    private final boolean hasSelectTime;
    private DatePick datePick;
    /** 屏幕高度，决定滚轮字体大小，须在initDateTimePicker之前设置 */
    public int screenheight;

    public WheelMain(View view, boolean hasSelectTime) {
        this.view = view;
        this.hasSelectTime = hasSelectTime;
    }

    /**
     * month is zero-based, as Calendar.MONTH gives it.
     */
    public void initDateTimePicker(Context context, int year, int month, int day, int hour, int minute) {
        // hasSelectTime only chooses between 5 and 1 as DatePick's second argument.
        datePick = new DatePick(view, hasSelectTime ? 5 : 1, context);
        datePick.screenheight = screenheight;
        datePick.initDateTimePicker(year, month, day, hour, minute);
    }

    public String getTime() {
        // Requires initDateTimePicker to have run first; datePick is null until then.
        return datePick.getTime();
    }
}
