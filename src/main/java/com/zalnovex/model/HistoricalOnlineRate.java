/*
 * One point of online-rate history: a label, an integer value and a remark, read through getters
 * only.
 */
package com.zalnovex.model;

/**
 * 在线率历史
 */
public class HistoricalOnlineRate {
    private String label;
    private int value;
    private String remark;

    public String getLabel() {
        return label;
    }

    public int getValue() {
        return value;
    }

    public String getRemark() {
        return remark;
    }
}
