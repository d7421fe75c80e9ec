// Stand-in for MPAndroidChart's ChartData: the data sets of one chart, their bounds and shared value-text style.
package com.github.mikephil.charting.data;

import android.graphics.Typeface;

import com.github.mikephil.charting.formatter.ValueFormatter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Keeps one chart's data sets and the x and y bounds of all their entries, recomputed by
 * notifyDataChanged; unlike MPAndroidChart, which keeps y bounds per axis side, this stub keeps
 * one y range, and methods that reach a set through set cast it to DataSet, so a set implementing
 * only the interface throws ClassCastException.
 */
public abstract class ChartData<T> {

    private final List<T> sets;
    private boolean highlightEnabled = true;
    private float xMin, xMax, yMin, yMax;

    ChartData(List<T> sets) {
        this.sets = sets == null ? new ArrayList<T>() : sets;
        notifyDataChanged();
    }

    @SafeVarargs
    ChartData(T... sets) {
        this(new ArrayList<>(Arrays.asList(sets)));
    }

    public T getDataSetByIndex(int index) {
        return index < 0 || index >= sets.size() ? null : sets.get(index);
    }

    public int getDataSetCount() {
        return sets.size();
    }

    /** The set at index as the common base type the charts draw from. */
    public DataSet<?> set(int index) {
        return (DataSet<?>) sets.get(index);
    }

    /** Recomputes the x and y bounds of all entries. */
    public void notifyDataChanged() {
        xMin = yMin = Float.MAX_VALUE;
        xMax = yMax = -Float.MAX_VALUE;
        for (int i = 0; i < sets.size(); i++) {
            for (Entry e : set(i).getValues()) {
                xMin = Math.min(xMin, e.getX());
                xMax = Math.max(xMax, e.getX());
                yMin = Math.min(yMin, e.getY());
                yMax = Math.max(yMax, e.getY());
            }
        }
    }

    public int getEntryCount() {
        int n = 0;
        for (int i = 0; i < sets.size(); i++) n += set(i).getValues().size();
        return n;
    }

    public float getXMin() {
        return xMin;
    }

    public float getXMax() {
        return xMax;
    }

    public float getYMin() {
        return yMin;
    }

    public float getYMax() {
        return yMax;
    }

    public void setHighlightEnabled(boolean enabled) {
        highlightEnabled = enabled;
    }

    public boolean isHighlightEnabled() {
        return highlightEnabled;
    }

    public void setDrawValues(boolean enabled) {
        for (int i = 0; i < sets.size(); i++) set(i).setDrawValues(enabled);
    }

    public void setValueFormatter(ValueFormatter f) {
        for (int i = 0; i < sets.size(); i++) set(i).valueFormatter = f;
    }

    public void setValueTextSize(float size) {
        for (int i = 0; i < sets.size(); i++) set(i).valueTextSize = size;
    }

    public void setValueTypeface(Typeface tf) {
        for (int i = 0; i < sets.size(); i++) set(i).valueTypeface = tf;
    }

    public void setValueTextColor(int color) {
        List<Integer> c = new ArrayList<>();
        c.add(color);
        setValueTextColors(c);
    }

    public void setValueTextColors(List<Integer> colors) {
        for (int i = 0; i < sets.size(); i++) set(i).valueColors = colors;
    }
}
