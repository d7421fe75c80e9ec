/*
 * Groups a type String, a list of Curves and a list of time labels, all readable and replaceable
 * through getters and setters.
 */
package com.zalnovex.model;

import java.util.ArrayList;
import java.util.List;

public class HistoricalCurve {

    private String type;
    private List<Curves> curves = new ArrayList<>();
    private List<String> Times = new ArrayList<>();

    /**
     * curves is stored as given, even when null, but Times replaces the empty default only when it
     * is non-null and non-empty. For example, null or an empty list leaves getTimes returning a
     * fresh empty ArrayList, while a two-item list is kept by reference.
     */
    public HistoricalCurve(String type, List<Curves> curves, List<String> Times) {
        this.type = type;
        this.curves = curves;
        if (Times != null && Times.size() > 0) {
            this.Times = Times;
        }
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public List<Curves> getCurves() {
        return curves;
    }

    public void setCurves(List<Curves> curves) {
        this.curves = curves;
    }

    public List<String> getTimes() {
        return Times;
    }

    public void setTimes(List<String> times) {
        Times = times;
    }
}
