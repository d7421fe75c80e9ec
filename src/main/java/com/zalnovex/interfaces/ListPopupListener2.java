/*
 * One-method callback that hands over a TextView and an int type.
 */
package com.zalnovex.interfaces;

import android.widget.TextView;

public interface ListPopupListener2{
    void onPopupListener(TextView textView, int type);
}
