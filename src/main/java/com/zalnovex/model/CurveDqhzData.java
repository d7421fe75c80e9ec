/*
 * Groups a type string, a list of CurveData and a times array. The constructor replaces the
 * initial empty ArrayList with the list passed in, so curves is null if null is passed.
 */
package com.zalnovex.model;

import java.util.ArrayList;
import java.util.List;

public class CurveDqhzData {

    private String type;
    private List<CurveData> curves = new ArrayList<>();
    private String[] times;

    public CurveDqhzData(String type, List<CurveData> curves, String[] times) {
        this.type = type;
        this.curves = curves;
        this.times = times;
    }

    public String getType() {
        return type;
    }

    public List<CurveData> getCurves() {
        return curves;
    }

    public String[] getTimes() {
        return times;
    }

}
