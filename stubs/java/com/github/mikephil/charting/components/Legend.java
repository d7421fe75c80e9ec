// Stand-in for MPAndroidChart's Legend: where and how the chart lists its sets (or slices) with their colours.
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {

    public enum LegendForm { SQUARE, LINE }

    public enum LegendHorizontalAlignment { LEFT, CENTER, RIGHT }

    public enum LegendVerticalAlignment { TOP, BOTTOM }

    public enum LegendOrientation { HORIZONTAL, VERTICAL }

    public LegendForm form = LegendForm.SQUARE;
    public LegendHorizontalAlignment horizontal = LegendHorizontalAlignment.LEFT;
    public LegendVerticalAlignment vertical = LegendVerticalAlignment.BOTTOM;
    public LegendOrientation orientation = LegendOrientation.HORIZONTAL;
    public float formSize = 8f, formToTextSpace = 3f, xEntrySpace = 6f, yOffset = 3f;

    public void setForm(LegendForm form) {
        this.form = form;
    }

    public void setFormSize(float size) {
        formSize = size;
    }

    public void setFormToTextSpace(float space) {
        formToTextSpace = space;
    }

    public void setXEntrySpace(float space) {
        xEntrySpace = space;
    }

    public void setYOffset(float offset) {
        // The offset is kept as given, while MPAndroidChart converts it from dp to pixels.
        yOffset = offset;
    }

    public void setHorizontalAlignment(LegendHorizontalAlignment a) {
        horizontal = a;
    }

    public void setVerticalAlignment(LegendVerticalAlignment a) {
        vertical = a;
    }

    public void setOrientation(LegendOrientation o) {
        orientation = o;
    }

    /** The legend is always drawn outside the chart area here. */
    public void setDrawInside(boolean inside) {
    }

    /** Vertical entries are not stacked tighter here; the space is not kept. */
    public void setStackSpace(float space) {
    }

    /** Horizontal entries always wrap to a new row here. */
    public void setWordWrapEnabled(boolean enabled) {
    }
}
