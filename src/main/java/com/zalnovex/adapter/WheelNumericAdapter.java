/*
 * Lists the consecutive integers from minValue to maxValue inclusive as strings for a wheel, and
 * reports the widest label so the wheel can size its text.
 */
package com.zalnovex.adapter;

/**
 * 数字滚轮适配器：显示 minValue 到 maxValue 的整数
 */
public class WheelNumericAdapter implements WheelAdapter {
    private int minValue;
    private int maxValue;

    public WheelNumericAdapter(int minValue, int maxValue) {
        this.minValue = minValue;
        this.maxValue = maxValue;
    }

    @Override
    public String getItem(int index) {
        if (index >= 0 && index < getItemsCount()) {
            // For min 1 and max 12, index 0 gives "1", index 11 gives "12", and index 12 or -1
            // gives null.
            return Integer.toString(minValue + index);
        }
        return null;
    }

    @Override
    public int getItemsCount() {
        return maxValue - minValue + 1;
    }

    @Override
    public int getMaximumLength() {
        int maxLen = Integer.toString(Math.max(Math.abs(maxValue), Math.abs(minValue))).length();
        // Adds one for the minus sign: -5..12 gives "12".length() of 2, plus 1, which is 3.
        return minValue < 0 ? maxLen + 1 : maxLen;
    }
}
