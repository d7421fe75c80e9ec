/*
 * Immutable date label used to head a group of alarm rows.
 */
package com.zalnovex.model;

/**
 * 报警列表中的日期分组头
 */
public class AlarmHeaderData {
    private String date;

    public AlarmHeaderData(String date) {
        this.date = date;
    }

    public String getDate() {
        return date;
    }
}
