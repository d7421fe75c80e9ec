// Stand-in for MPAndroidChart's PieDataSet: slices and where their value texts go.
package com.github.mikephil.charting.data;

import java.util.List;

public class PieDataSet extends DataSet<PieEntry> {

    public enum ValuePosition { INSIDE_SLICE, OUTSIDE_SLICE }

    public ValuePosition yValuePosition = ValuePosition.INSIDE_SLICE;
    public float selectionShift = 18f, sliceSpace, linePart1Offset = 75f, linePart1Length = 0.3f, linePart2Length = 0.4f;
    public Integer valueLineColor;

    public PieDataSet(List<PieEntry> values, String label) {
        super(values, label);
    }

    public void setSelectionShift(float shift) {
        selectionShift = shift;
    }

    public void setSliceSpace(float space) {
        // The space is kept as given, while MPAndroidChart caps it at 20 and converts it from dp
        // to pixels.
        sliceSpace = space;
    }

    public void setYValuePosition(ValuePosition position) {
        yValuePosition = position;
    }

    public void setValueLinePart1OffsetPercentage(float percent) {
        linePart1Offset = percent;
    }

    public void setValueLinePart1Length(float length) {
        linePart1Length = length;
    }

    public void setValueLinePart2Length(float length) {
        linePart2Length = length;
    }

    public void setValueLineColor(int color) {
        valueLineColor = color;
    }

    /** With true the value line takes the slice colour, otherwise the value line colour. */
    public void setUsingSliceColorAsValueLineColor(boolean enabled) {
        if (enabled) valueLineColor = null;
    }
}
