/*
 * Groups one time's channel readings for a device. datas holds ChannelData in list order,
 * totalChannel and totalTitle are maps keyed by String, and totalDatas is a list of Strings. Every
 * collection starts empty rather than null, and the getters return the live objects, so callers
 * add to them in place. The setters replace the reference outright and accept null.
 */
package com.zalnovex.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class RealTimeData implements Serializable {

    private String time = "";
    private String deviceId;
    private List<ChannelData> datas = new ArrayList<>();
    private HashMap<String, ChannelData> totalChannel = new HashMap<>();
    private HashMap<String, ChannelData> totalTitle = new HashMap<>();
    private List<String> totalDatas = new ArrayList<>();

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    /**
     * Same value as getTime, which starts as "" rather than null.
     */
    public String getDateTime() {
        return time;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public List<ChannelData> getDatas() {
        return datas;
    }

    public void setDatas(List<ChannelData> datas) {
        this.datas = datas;
    }

    public HashMap<String, ChannelData> getTotalChannel() {
        return totalChannel;
    }

    public void setTotalChannel(HashMap<String, ChannelData> totalChannel) {
        this.totalChannel = totalChannel;
    }

    public List<String> getTotalDatas() {
        return totalDatas;
    }

    public void setTotalDatas(List<String> totalDatas) {
        this.totalDatas = totalDatas;
    }

    public HashMap<String, ChannelData> getTotalTitle() {
        return totalTitle;
    }

    public void setTotalTitle(HashMap<String, ChannelData> totalTitle) {
        this.totalTitle = totalTitle;
    }
}
