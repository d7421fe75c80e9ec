// Stand-in for MPAndroidChart's StackedValueFormatter: a bar value with a fixed number of decimals and a suffix.
package com.github.mikephil.charting.formatter;

import java.text.DecimalFormat;

public class StackedValueFormatter extends ValueFormatter {

    private final String suffix;
    private final DecimalFormat format;

    /** drawWholeStack has no effect here: no bar is stacked. */
    public StackedValueFormatter(boolean drawWholeStack, String suffix, int decimals) {
        this.suffix = suffix;
        StringBuilder p = new StringBuilder("###,###,##0");
        if (decimals > 0) p.append('.');
        for (int i = 0; i < decimals; i++) p.append('0');
        format = new DecimalFormat(p.toString());
    }

    @Override
    public String getFormattedValue(float value) {
        return format.format(value) + suffix;
    }
}
