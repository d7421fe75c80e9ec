/*
 * One-method callback that hands over a text and a position.
 */
package com.zalnovex.interfaces;

public interface ListPopupListener {
    void onPopupListener(String text, int position);
}
