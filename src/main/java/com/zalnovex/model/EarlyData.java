/*
 * Holds the alarm and warning counts as strings, exposed through getters only.
 */
package com.zalnovex.model;

/**
 * 报警和预警数量
 */
public class EarlyData {
    private String alarm;
    private String warn;

    public String getAlarm() {
        return alarm;
    }

    public String getWarn() {
        return warn;
    }
}
