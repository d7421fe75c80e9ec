/*
 * Describes a one-tap scene: its id, name, enabled status, the devices it controls and its timers.
 * Devices are held twice, in a map keyed by mac and in a separate list, and nothing here keeps the
 * two in step. The setters for the map and the lists store the given object itself rather than a
 * copy, so later changes made by the caller show up in the scene.
 */
package com.zalnovex.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 一键场景：设备（按mac）和定时
 */
public class SceneData implements Serializable {
    private String sceneId;
    private String sceneName;
    /** 1 启用，0 停用 */
    private int status;
    private HashMap<String, DeviceData> deviceDatas = new HashMap<>();
    private List<DeviceData> deviceDataList = new ArrayList<>();
    private List<TimeData> timeDatas = new ArrayList<>();

    public String getSceneId() {
        return sceneId;
    }

    public void setSceneId(String sceneId) {
        this.sceneId = sceneId;
    }

    public String getSceneName() {
        return sceneName;
    }

    public void setSceneName(String sceneName) {
        this.sceneName = sceneName;
    }

    public int getStatus() {
        return status;
    }

    public HashMap<String, DeviceData> getDeviceDatas() {
        return deviceDatas;
    }

    public void setDeviceDatas(HashMap<String, DeviceData> deviceDatas) {
        this.deviceDatas = deviceDatas;
    }

    /** 按mac加入一台设备，同一mac替换原来的 */
    public void setDeviceData(DeviceData deviceData) {
        deviceDatas.put(deviceData.getMac(), deviceData);
    }

    public List<DeviceData> getDeviceDataList() {
        return deviceDataList;
    }

    public void setDeviceDataList(List<DeviceData> deviceDataList) {
        this.deviceDataList = deviceDataList;
    }

    public List<TimeData> getTimeDatas() {
        return timeDatas;
    }

    public void setTimeDatas(List<TimeData> timeDatas) {
        this.timeDatas = timeDatas;
    }

    /** 加入一个定时 */
    public void setTimeData(TimeData timeData) {
        // Appends without checking for duplicates, so adding the same timer twice keeps both
        // entries.
        timeDatas.add(timeData);
    }
}
