/*
 * Three callbacks for one item: click and lock receive the view, and the switch receives its new
 * on/off state, each with a position.
 */
package com.zalnovex.interfaces;

import android.view.View;

public interface RvOnMultItemClickLitener {
    void rvOnItemClick(View view, int position);

    void rvOnSwitchClick(boolean onOrOff, int position);

    void rvOnLockClick(View view, int position);
}
