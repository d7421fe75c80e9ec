/*
 * Holds one theft-analysis configuration that pairs two devices, each with a name, under a
 * threshold and an effective-to-invalid date range, with getters and setters for each field. Every
 * value except status is a string, so this class neither parses nor checks the threshold or the
 * dates. getIndex and setCpType alias the id and type fields rather than adding state of their
 * own.
 */
package com.zalnovex.model;

import java.io.Serializable;

/**
 * 窃电分析配置：type "1"为电量对比，其他为电流对比
 */
public class CompareData implements Serializable {
    private String id;
    private String configName;
    private String type;
    private String title;
    private String device1;
    private String device2;
    private String name1;
    private String name2;
    /**
     * Kept as text; any numeric meaning is applied outside this class.
     */
    private String threshold;
    private int status;
    private String effectDate;
    private String invalidDate;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    // 旧页面的index即配置id
    public String getIndex() {
        return id;
    }

    public String getConfigName() {
        return configName;
    }

    public void setConfigName(String configName) {
        this.configName = configName;
    }

    /**
     * Writes the same field as setType, so when both are called the later call decides the type.
     */
    public void setCpType(String cpType) {
        this.type = cpType;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDevice1() {
        return device1;
    }

    public void setDevice1(String device1) {
        this.device1 = device1;
    }

    public String getDevice2() {
        return device2;
    }

    public void setDevice2(String device2) {
        this.device2 = device2;
    }

    public String getName1() {
        return name1;
    }

    public void setName1(String name1) {
        this.name1 = name1;
    }

    public String getName2() {
        return name2;
    }

    public void setName2(String name2) {
        this.name2 = name2;
    }

    public String getThreshold() {
        return threshold;
    }

    public void setThreshold(String threshold) {
        this.threshold = threshold;
    }

    /**
     * Status has a setter but no getter in this class, and starts at 0 until set.
     */
    public void setStatus(int status) {
        this.status = status;
    }

    public String getEffectDate() {
        return effectDate;
    }

    public void setEffectDate(String effectDate) {
        this.effectDate = effectDate;
    }

    public String getInvalidDate() {
        return invalidDate;
    }

    public void setInvalidDate(String invalidDate) {
        this.invalidDate = invalidDate;
    }
}
