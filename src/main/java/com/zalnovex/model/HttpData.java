/*
 * Generic server reply wrapper where one type T serves both data and datas, so a reply holding a
 * list uses the same element type as a reply holding a single object.
 */
package com.zalnovex.model;

import java.util.List;

/**
 * 服务器统一返回：code为0表示成功，单个对象在data中，列表在datas中
 */
public class HttpData<T> {
    private int code;
    private String message;
    private T data;
    private List<T> datas;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }

    public List<T> getDatas() {
        return datas;
    }
}
