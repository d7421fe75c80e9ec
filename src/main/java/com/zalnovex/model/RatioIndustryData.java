/*
 * Pairs an industry name with its alarm count, both kept as text.
 */
package com.zalnovex.model;

/**
 * 行业报警占比
 */
public class RatioIndustryData {
    private String name;
    private String number;

    public String getName() {
        return name;
    }

    public String getNumber() {
        return number;
    }
}
