/*
 * Callback for a click on a view at a given position.
 */
package com.zalnovex.interfaces;

import android.view.View;

public interface RvOnItemClickLitener {
    void rvOnItemClick(View view, int position);
}
