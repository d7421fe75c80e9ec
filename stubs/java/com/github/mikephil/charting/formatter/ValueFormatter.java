// Stand-in for MPAndroidChart's ValueFormatter: turns data values and axis label values into text.
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.components.AxisBase;

import java.text.DecimalFormat;

public class ValueFormatter {

    /** Text for a value; by default one decimal. */
    public String getFormattedValue(float value) {
        // MPAndroidChart's base ValueFormatter returns String.valueOf(value), giving "1.25" for
        // 1.25f. This DecimalFormat rounds half-even to "1.2".
        return new DecimalFormat("0.0").format(value);
    }

    /** Text for an axis label; by default the same as for a value. */
    public String getFormattedValue(float value, AxisBase axis) {
        return getFormattedValue(value);
    }
}
