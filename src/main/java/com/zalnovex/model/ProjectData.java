/*
 * Carries one project shown on the map: its code, name, industry code, address, contact,
 * coordinates and alarm count. It is a plain bean with no constructor of its own, so every field
 * starts at null, 0 or 0.0 until set. Code, industry code and the alarm count have getters only,
 * and no method in this class writes them.
 */
package com.zalnovex.model;

/**
 * 地图上的项目及其最新报警
 */
public class ProjectData {
    private String projectCode;
    private String projectName;
    private String industryCode;
    private String address;
    private String info;
    private String channelTitle;
    private String linkman;
    private String linkmanTel;
    /**
     * Both coordinates read 0.0 when never set, which cannot be told apart from a project placed
     * at 0,0.
     */
    private double latitude;
    private double longitude;
    /** 报警数 */
    private int number;

    public String getProjectCode() {
        return projectCode;
    }

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public String getIndustryCode() {
        return industryCode;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public String getChannelTitle() {
        return channelTitle;
    }

    public void setChannelTitle(String channelTitle) {
        this.channelTitle = channelTitle;
    }

    public String getLinkman() {
        return linkman;
    }

    public void setLinkman(String linkman) {
        this.linkman = linkman;
    }

    public String getLinkmanTel() {
        return linkmanTel;
    }

    public void setLinkmanTel(String linkmanTel) {
        this.linkmanTel = linkmanTel;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public int getNumber() {
        return number;
    }
}
