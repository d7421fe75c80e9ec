/*
 * An alarm type with its count and text. typeNumber is read-only, while number and info can be
 * overwritten.
 */
package com.zalnovex.model;

import java.io.Serializable;

/**
 * 报警类型及数量
 */
public class AlarmTypeData implements Serializable {
    private String typeNumber;
    private int number;
    private String info;

    public String getTypeNumber() {
        return typeNumber;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }
}
