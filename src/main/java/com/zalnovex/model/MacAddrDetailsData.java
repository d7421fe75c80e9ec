/*
 * Plain holder for one channel row: channel address and title, mac, project address, code and
 * name, and three status or time values, all as Strings with no parsing, plus the isChoose flag.
 * Each value is read and written through its own getter and setter. Nothing here ties the fields
 * to each other.
 */
package com.zalnovex.model;

/**
 * 地址明细所有盒子的数据模型
 */
public class MacAddrDetailsData {

    private String chnlAddr;
    private String chnlTitle;
    private String mac;
    /**
     * onOffTime, onlineStats and stats are plain Strings, and this class checks none of them
     * against a fixed set of values.
     */
    private String onOffTime;
    private String onlineStats;
    private String projectAddress;
    private String projectCode;
    private String projectName;
    private String stats;
    /**
     * Primitive boolean, so it is false on each new instance and never null; its accessors are
     * isChoose() and setChoose(), following the bean convention that drops the is prefix from the
     * property name.
     */
    private boolean isChoose;//判断是否选择通道

    public String getChnlAddr() {
        return chnlAddr;
    }

    public void setChnlAddr(String chnlAddr) {
        this.chnlAddr = chnlAddr;
    }

    public String getChnlTitle() {
        return chnlTitle;
    }

    public void setChnlTitle(String chnlTitle) {
        this.chnlTitle = chnlTitle;
    }

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public String getOnOffTime() {
        return onOffTime;
    }

    public void setOnOffTime(String onOffTime) {
        this.onOffTime = onOffTime;
    }

    public String getOnlineStats() {
        return onlineStats;
    }

    public void setOnlineStats(String onlineStats) {
        this.onlineStats = onlineStats;
    }

    public String getProjectAddress() {
        return projectAddress;
    }

    public void setProjectAddress(String projectAddress) {
        this.projectAddress = projectAddress;
    }

    public String getProjectCode() {
        return projectCode;
    }

    public void setProjectCode(String projectCode) {
        this.projectCode = projectCode;
    }

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public String getStats() {
        return stats;
    }

    public void setStats(String stats) {
        this.stats = stats;
    }

    public boolean isChoose() {
        return isChoose;
    }

    public void setChoose(boolean choose) {
        isChoose = choose;
    }
}
