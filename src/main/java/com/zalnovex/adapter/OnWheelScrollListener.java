/*
 * Callbacks for when a WheelView starts scrolling and when it finishes.
 */
package com.zalnovex.adapter;

import com.zalnovex.view.WheelView;

public interface OnWheelScrollListener {
    void onScrollingStarted(WheelView wheel);
    void onScrollingFinished(WheelView wheel);
}
