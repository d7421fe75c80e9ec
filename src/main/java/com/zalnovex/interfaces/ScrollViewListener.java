/*
 * Scroll callback that gives the view with its new and previous x and y offsets.
 */
package com.zalnovex.interfaces;

import android.view.View;

public interface ScrollViewListener {

    void onScrollChanged(View scrollView, int x, int y, int oldX, int oldY);
}
