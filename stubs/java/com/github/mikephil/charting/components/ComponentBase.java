// Stand-in for MPAndroidChart's ComponentBase: on/off switch and text style shared by axes, legend and description.
package com.github.mikephil.charting.components;

import android.graphics.Color;
import android.graphics.Typeface;

public abstract class ComponentBase {

    public boolean enabled = true;
    public int textColor = Color.BLACK;
    public float textSize = 10f;
    public Typeface typeface;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setTextColor(int color) {
        textColor = color;
    }

    public void setTextSize(float size) {
        // The size is kept as given, while MPAndroidChart clamps it to 6–24 and converts it from
        // dp to pixels.
        textSize = size;
    }

    public void setTypeface(Typeface tf) {
        typeface = tf;
    }
}
