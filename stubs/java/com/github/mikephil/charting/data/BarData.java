// Stand-in for MPAndroidChart's BarData: bar sets, the bar width and the placing of grouped bars.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import java.util.List;

public class BarData extends ChartData<IBarDataSet> {

    private float barWidth = 0.85f;

    public BarData(List<IBarDataSet> sets) {
        super(sets);
    }

    public BarData(IBarDataSet... sets) {
        super(sets);
    }

    public void setBarWidth(float width) {
        barWidth = width;
    }

    public float getBarWidth() {
        return barWidth;
    }

    /** Width on the x axis taken by one group: one bar and one bar space per set, plus the group space. */
    public float getGroupWidth(float groupSpace, float barSpace) {
        return (barWidth + barSpace) * getDataSetCount() + groupSpace;
    }

    /**
     * Moves the bars so that the i-th entries of all sets stand side by side in group i, which spans
     * [fromX + i * groupWidth, fromX + (i + 1) * groupWidth]; half the group space is left at either end.
     */
    public void groupBars(float fromX, float groupSpace, float barSpace) {
        int groups = 0;
        for (int s = 0; s < getDataSetCount(); s++) groups = Math.max(groups, set(s).getValues().size());
        float groupWidth = getGroupWidth(groupSpace, barSpace);
        for (int i = 0; i < groups; i++) {
            float x = fromX + i * groupWidth + groupSpace / 2f;
            for (int s = 0; s < getDataSetCount(); s++) {
                List<? extends Entry> values = set(s).getValues();
                if (i < values.size()) values.get(i).setX(x + barSpace / 2f + barWidth / 2f);
                x += barWidth + barSpace;
            }
        }
        notifyDataChanged();
    }
}
