/*
 * Holds the leakage-protection self-test setting, read and written through plain accessors. The
 * string fields start non-null, so their getters return a value even when never set, and state
 * starts false. datetime can be set but has no getter here.
 */
package com.zalnovex.model;

/**
 * 漏保自检设置：state是否开启，date/hour/minutes为自检时间，datetime为上次自检时间
 */
public class LeakData {
    private boolean state;
    private String date = "";
    private String hour = "";
    private String minutes = "";
    private String datetime = "";

    public boolean isState() {
        return state;
    }

    public void setState(boolean state) {
        this.state = state;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getHour() {
        return hour;
    }

    public void setHour(String hour) {
        this.hour = hour;
    }

    public String getMinutes() {
        return minutes;
    }

    public void setMinutes(String minutes) {
        this.minutes = minutes;
    }

    public void setDatetime(String datetime) {
        this.datetime = datetime;
    }
}
