/*
 * Three item callbacks: a click with its view, plus on/off changes for action and for
 * delete-select, each with a position.
 */
package com.zalnovex.interfaces;

import android.view.View;

public interface TimerItemListener {
    void itemClick(View view, int position);

    void itemAction(boolean onOrOff, int position);

    void itemDelSelect(boolean onOrOff, int position);
}
