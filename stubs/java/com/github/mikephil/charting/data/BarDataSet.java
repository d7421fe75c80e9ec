// Stand-in for MPAndroidChart's BarDataSet: bar entries with solid or gradient colours.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.model.GradientColor;

import java.util.List;

public class BarDataSet extends DataSet<BarEntry> implements IBarDataSet {

    private List<GradientColor> gradients;

    public BarDataSet(List<BarEntry> values, String label) {
        super(values, label);
    }

    public void setGradientColors(List<GradientColor> gradients) {
        this.gradients = gradients;
    }

    /** The gradient for a bar, or null when the set uses solid colours. */
    public GradientColor getGradientColor(int index) {
        return gradients == null || gradients.isEmpty() ? null : gradients.get(index % gradients.size());
    }
}
