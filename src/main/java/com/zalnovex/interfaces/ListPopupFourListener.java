/*
 * One-method callback that hands over three strings and a position in a single call.
 */
package com.zalnovex.interfaces;

public interface ListPopupFourListener {
    void onPopupListener(String one, String two, String three, int position);
}
