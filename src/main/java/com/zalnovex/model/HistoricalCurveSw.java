/*
 * Holds four String lists: curves, wds, Times and wdsTimes. Each starts as an empty ArrayList, so
 * the getters never return null unless a setter stores null.
 */
package com.zalnovex.model;

import java.util.ArrayList;
import java.util.List;

public class HistoricalCurveSw {

    private List<String> curves = new ArrayList<>();
    private List<String> wds = new ArrayList<>();
    private List<String> Times = new ArrayList<>();
    private List<String> wdsTimes = new ArrayList<>();

    /**
     * Each argument replaces its default only when it is non-null and non-empty, and is then kept
     * by reference, not copied. For example, if curves holds three values and wds is empty,
     * getCurves returns the caller's list, while getWds returns a separate empty list that later
     * additions to the caller's wds will not reach.
     */
    public HistoricalCurveSw(List<String> curves, List<String> wds, List<String> Times, List<String> wdsTimes) {
        if (curves != null && curves.size() > 0) {
            this.curves = curves;
        }
        if (wds != null && wds.size() > 0) {
            this.wds = wds;
        }
        if (Times != null && Times.size() > 0) {
            this.Times = Times;
        }
        if (wdsTimes != null && wdsTimes.size() > 0) {
            this.wdsTimes = wdsTimes;
        }

    }

    /**
     * Prints curves, wds and Times but leaves out wdsTimes.
     */
    @Override
    public String toString() {
        return "HistoricalCurveSw{" +
                "curves=" + curves +
                ", wds=" + wds +
                ", Times=" + Times +
                '}';
    }

    public List<String> getCurves() {
        return curves;
    }

    public void setCurves(List<String> curves) {
        this.curves = curves;
    }

    public List<String> getWds() {
        return wds;
    }

    public void setWds(List<String> wds) {
        this.wds = wds;
    }

    public List<String> getTimes() {
        return Times;
    }

    public void setTimes(List<String> times) {
        Times = times;
    }

    public List<String> getWdsTimes() {
        return wdsTimes;
    }

    public void setWdsTimes(List<String> wdsTimes) {
        this.wdsTimes = wdsTimes;
    }
}
