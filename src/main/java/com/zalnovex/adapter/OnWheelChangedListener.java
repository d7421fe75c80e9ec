/*
 * Callback for a WheelView value change, given the old and new values.
 */
package com.zalnovex.adapter;

import com.zalnovex.view.WheelView;

public interface OnWheelChangedListener {
    void onChanged(WheelView wheel, int oldValue, int newValue);
}
