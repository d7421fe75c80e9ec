/*
 * Labels a wheel whose items are the incoming line, the main road and then numbered lines, using
 * string resources from the given context. The item count spans minValue to maxValue inclusive,
 * while getItem counts the raw index from 0 without offsetting by minValue.
 */
package com.zalnovex.adapter;

import android.content.Context;

import com.zalnovex.activity.R;

public class ChannelWheel2Adapter implements WheelAdapter {
    public static final int DEFAULT_MAX_VALUE = 19;
    private static final int DEFAULT_MIN_VALUE = 0;
    private Context context;
    private int maxValue;
    private int minValue;

    public ChannelWheel2Adapter(int minValue, int maxValue, Context context) {
        this(minValue, maxValue, null, context);
    }

    public ChannelWheel2Adapter(int minValue, int maxValue, String format, Context context) {
        this.minValue = minValue;
        this.maxValue = maxValue;
        this.context = context;
    }

    public String getItem(int index) {
        if ((index >= 0) && (index < getItemsCount())) {
            String value = "";
            String[] labels = {
                    this.context.getString(R.string.str_intoline),
                    this.context.getString(R.string.str_main_road),
                    this.context.getString(R.string.str_line)};
            value = "";

            // Indexes 0 and 1 get fixed labels. From index 2 on, the line label is followed by
            // index minus one, so index 3 reads as the line label plus "2".
            if (index == 0) {
                value = value + labels[0];
            } else if (index == 1) {
                value = value + labels[1];
            } else {
                value = labels[2] + (index - 1);
            }

            return value;
        }

        return null;
    }

    public int getItemsCount() {
        return this.maxValue - this.minValue + 1;
    }

    /**
     * Digits of the larger magnitude plus one for a sign; min -5 and max 19 give 3.
     */
    public int getMaximumLength() {
        int max = Math.max(Math.abs(this.maxValue), Math.abs(this.minValue));
        int maxLen = Integer.toString(max).length();

        if (this.minValue < 0) {
            maxLen++;
        }

        return maxLen;
    }
}
