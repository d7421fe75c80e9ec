/*
 * Pairs the name of one alarm or trip setting with its switch value, both as text, so the value
 * must be compared as a string.
 */
package com.zalnovex.model;

/**
 * 报警或脱扣使能：value "1"为开启
 */
public class SwitchAlarmEnable {
    private String name;
    private String value;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
