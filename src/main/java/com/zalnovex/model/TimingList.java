/*
 * Describes one timer on a device. It records which device by mac, which channels by address and
 * title, and when the timer fires: at a time and weekday, or at sunrise or sunset according to
 * type. It also records whether the timer switches on or off, and a list's selection state. Every
 * field is mutable, and the class is Serializable.
 */
package com.zalnovex.model;

import java.io.Serializable;

/**
 * 设备定时：status "true"/"false"为开/关，type 2日出、3日落，其他为普通定时
 */
public class TimingList implements Serializable {
    /**
     * An int id and a long autoId are kept separately; id and resId can be set but have no getter
     * here.
     */
    private int id;
    private long autoId;
    private int resId;
    private String mac;
    /** 线路地址，以","分隔 */
    private String channelAddrs;
    /** 线路名称，以","分隔 */
    private String titles;
    private String address;
    private String name;
    /**
     * Held as the text "true" or "false" rather than a boolean, so comparisons must be made on the
     * string.
     */
    private String status;
    private String time;
    private String weekday;
    /**
     * Any value other than 2 or 3, including the default 0, is a plain timer.
     */
    private int type;
    /** 列表中是否选中 */
    private boolean choose;

    public void setId(int id) {
        this.id = id;
    }

    public long getAutoId() {
        return autoId;
    }

    public void setAutoId(long autoId) {
        this.autoId = autoId;
    }

    public void setResId(int resId) {
        this.resId = resId;
    }

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public String getChannelAddrs() {
        return channelAddrs;
    }

    public void setChannelAddrs(String channelAddrs) {
        this.channelAddrs = channelAddrs;
    }

    public String getTitles() {
        return titles;
    }

    public void setTitles(String titles) {
        this.titles = titles;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getWeekday() {
        return weekday;
    }

    public void setWeekday(String weekday) {
        this.weekday = weekday;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public boolean isChoose() {
        return choose;
    }

    public void setChoose(boolean choose) {
        this.choose = choose;
    }
}
