/*
 * Callback that passes a start value and a stop value as strings.
 */
package com.zalnovex.interfaces;

public interface TimePopupListener {
    void onPopupListener(String start, String stop);
}
