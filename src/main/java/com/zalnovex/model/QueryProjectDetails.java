package com.zalnovex.model;

/**
 * 项目详情（旧接口）
 */
public class QueryProjectDetails {
    private String projectCode;
    private String projectName;
    private String address;
    private double latitude;
    private double longitude;
    private ProjectOthers other;

    public String getProjectCode() {
        return projectCode;
    }

    public String getProjectName() {
        return projectName;
    }

    public String getAddress() {
        return address;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public ProjectOthers getOther() {
        return other;
    }
}
