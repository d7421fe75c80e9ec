/*
 * Only check can change after creation, through setCheck, and it starts false; the other four
 * strings have getters only, and which pair is filled depends on the kind of device.
 */
package com.zalnovex.model;

/**
 * 设备的有效线路（开关：addr/title；温湿度：nodeId/nodeName）
 */
public class EffectAddr {
    private String addr;
    private String title;
    private String nodeId;
    private String nodeName;
    private boolean check;

    public String getAddr() {
        return addr;
    }

    public String getTitle() {
        return title;
    }

    public String getNodeId() {
        return nodeId;
    }

    public String getNodeName() {
        return nodeName;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
