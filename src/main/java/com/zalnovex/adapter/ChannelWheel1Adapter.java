/*
 * Supplies wheel labels from a list of ChnlAttrByMac entries, giving one title per index. The item
 * count is maxValue minus minValue with no extra slot, and only the second constructor supplies
 * the titles.
 */
package com.zalnovex.adapter;

import android.content.Context;

import com.zalnovex.model.ChnlAttrByMac;

import java.util.ArrayList;
import java.util.List;

public class ChannelWheel1Adapter implements WheelAdapter {
    public static final int DEFAULT_MAX_VALUE = 19;
    private static final int DEFAULT_MIN_VALUE = 0;
    private List<ChnlAttrByMac> datas = new ArrayList<ChnlAttrByMac>();
    private int maxValue;
    private int minValue;
    private Context context;

    public ChannelWheel1Adapter(int minValue, int maxValue, String format, Context context) {
        this.minValue = minValue;
        this.maxValue = maxValue;
        this.context = context;
    }

    public ChannelWheel1Adapter(int minValue, int maxValue, List<ChnlAttrByMac> datas, Context context) {
        this.minValue = minValue;
        this.maxValue = maxValue;
        this.datas = datas;
        this.context = context;
    }

    /**
     * An index inside the range returns that entry's title, or an empty string when the list is
     * null or empty. An index outside the range returns null, as does any exception, such as a
     * range longer than the list.
     */
    public String getItem(int index) {
        try {
            if ((index >= 0) && (index < getItemsCount())) {
                if ((this.datas != null) && (this.datas.size() > 0)) {
                    return this.datas.get(index).getTitle();
                }

                return "";
            }

            return null;
        } catch (Exception ex) {
        }

        return null;
    }

    public int getItemsCount() {
        return this.maxValue - this.minValue;
    }

    /**
     * Width in characters of the widest number in the range, with one extra for a minus sign; min
     * 0 and max 19 give 2.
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
