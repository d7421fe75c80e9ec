/*
 * Pairs a title with a String array lsts. The constructor stores the array reference as given, and
 * getLsts returns that same array.
 */
package com.zalnovex.model;

public class CurveData {

    private String title;
    private String[] lsts;

    public CurveData(String title, String[] lsts) {
        this.title = title;
        this.lsts = lsts;
    }

    public String getTitle() {
        return title;
    }

    public String[] getLsts() {
        return lsts;
    }

}
