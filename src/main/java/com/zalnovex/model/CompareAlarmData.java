/*
 * Holds one theft-analysis result comparing device1 and name1 against device2 and name2, with the
 * outcome text and its time. All fields are strings read through getters only. It implements
 * Serializable, so any field type added later must also be serializable or serializing an instance
 * will fail.
 */
package com.zalnovex.model;

import java.io.Serializable;

/**
 * 窃电分析结果
 */
public class CompareAlarmData implements Serializable {
    private String index;
    private String title;
    private String type;
    private String device1;
    private String device2;
    private String name1;
    private String name2;
    private String result;
    private String dateTime;

    public String getIndex() {
        return index;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public String getDevice1() {
        return device1;
    }

    public String getDevice2() {
        return device2;
    }

    public String getName1() {
        return name1;
    }

    public String getName2() {
        return name2;
    }

    public String getResult() {
        return result;
    }

    public String getDateTime() {
        return dateTime;
    }
}
