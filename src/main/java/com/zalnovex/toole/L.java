/*
 * Writes info-level messages under one fixed tag and ignores null messages.
 */
package com.zalnovex.toole;

import android.util.Log;

/**
 * 日志工具
 */
public class L {
    private static final String TAG = "zalnovex";

    public static void i(String msg) {
        if (msg != null) {
            Log.i(TAG, msg);
        }
    }
}
