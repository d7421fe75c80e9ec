package com.zalnovex.interfaces;

import com.zalnovex.view.WheelView;

/**
 * Wheel scrolled listener interface.
 * <p>
 * The onScrollingStarted() method is called when the wheel is just scrolled.
 * <p>
 * The onScrollingFinished() method is called after the wheel is settled down
 * (e.g. right state).
 */
public interface OnWheelScrollListener {
	/**
	 * Callback method to be invoked when the wheel has been just scrolled
	 * 
	 * @param wheel
	 *            the wheel view being scrolled
	 */
	void onScrollingStarted(WheelView wheel);

	/**
	 * Callback method to be invoked when the wheel has been just stopped
	 * 
	 * @param wheel
	 *            the wheel view that finished scrolling
	 */
	void onScrollingFinished(WheelView wheel);
}
