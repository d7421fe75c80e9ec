/*
 * Supplies a wheel picker with labels read from string resources, with the item count taken from
 * the minValue to maxValue range. getItem returns the label at a wheel index, or null outside 0 to
 * count minus one. getMaximumLength reports the character width of the widest integer in the
 * range.
 */
package com.zalnovex.adapter;

import android.content.Context;

import com.zalnovex.activity.R;

/**
 * 时间周期适配器
 */
public class TimeCycleAdapter implements WheelAdapter {
    public static final int DEFAULT_MAX_VALUE = 19;
    private static final int DEFAULT_MIN_VALUE = 0;
    
    private Context context;

    // 最小/最大值
    private int minValue;
    private int maxValue;

    public TimeCycleAdapter(int minValue, int maxValue, Context context) {
        this(minValue, maxValue, null, context);
    }

    public TimeCycleAdapter(int minValue, int maxValue, String label, Context context) {
        this.minValue = minValue;
        this.maxValue = maxValue;
    
        this.context = context;
    }

    @Override
    public String getItem(int index) {
        if (index >= 0 && index < getItemsCount()) {
        	// Five labels, so valid indices run from 0 to 4.
        	String[] names = new String[]{
        			context.getString(R.string.config_hour1),
        			context.getString(R.string.config_hour8),
        			context.getString(R.string.config_hour12),
        			context.getString(R.string.config_hour24),
        			context.getString(R.string.config_hour48),
        	};
        	
        	return names[index];
        }
        return null;
    }

    @Override
    public int getItemsCount() {
        // Both ends are inclusive: minValue 0 and maxValue 4 give 5 items.
        return maxValue - minValue + 1;
    }

    @Override
    public int getMaximumLength() {
        // For minValue -5 and maxValue 3, max is 5 with one digit, and the negative minimum adds
        // one for the sign, giving 2.
        int max = Math.max(Math.abs(maxValue), Math.abs(minValue));
        int maxLen = Integer.toString(max).length();
        if (minValue < 0) {
            maxLen++;
        }
        return maxLen;
    }
}
