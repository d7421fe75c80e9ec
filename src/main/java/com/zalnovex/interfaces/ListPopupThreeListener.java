/*
 * One-method callback that hands over a key, a second string and a position.
 */
package com.zalnovex.interfaces;

public interface ListPopupThreeListener {
    void onPopupListener(String key, String any, int position);
}
