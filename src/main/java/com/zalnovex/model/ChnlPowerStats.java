/*
 * Pairs a line's title with its electricity reading, both kept as strings and exposed through
 * getters only.
 */
package com.zalnovex.model;

/**
 * 设备各线路电量
 */
public class ChnlPowerStats {
    private String title;
    private String electricity;

    public String getTitle() {
        return title;
    }

    public String getElectricity() {
        return electricity;
    }
}
