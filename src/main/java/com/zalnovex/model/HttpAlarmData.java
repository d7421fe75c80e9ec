/*
 * Paged list reply; only data and lastId have getters, so code and message are not readable here.
 */
package com.zalnovex.model;

import java.util.List;

/**
 * 列表在data中的返回，lastId为下一页的起点
 */
public class HttpAlarmData<T> {
    private int code;
    private String message;
    private List<T> data;
    private String lastId;

    public List<T> getData() {
        return data;
    }

    public String getLastId() {
        return lastId;
    }
}
