/*
 * Adds nothing to CircularView; it only supplies the same two constructors under another class
 * name.
 */
package com.zalnovex.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The same coloured circle as CircularView, under the name the alarm spread list uses.
 */
public class CircularTextView extends CircularView {

    public CircularTextView(Context context) {
        super(context);
    }

    public CircularTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
