/*
 * Lets a wheel picker read item text, the item count and the widest label width.
 */
package com.zalnovex.adapter;

public interface WheelAdapter {

	String getItem(int index);
    int getItemsCount();
    int getMaximumLength();
}
