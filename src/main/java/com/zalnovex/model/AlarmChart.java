/*
 * One day's point in the alarm chart: a time label, a count and a ratio. Only time has a setter.
 */
package com.zalnovex.model;

/**
 * 报警趋势和处理率（按天）
 */
public class AlarmChart {
    private String time;
    private int number;
    /** 处理率 */
    private float processedRatio;

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public int getNumber() {
        return number;
    }

    public float getProcessedRatio() {
        return processedRatio;
    }
}
