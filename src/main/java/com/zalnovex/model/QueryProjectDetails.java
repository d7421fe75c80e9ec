/*
 * Reads a project's details from the older reply and accepts two spellings of several keys.
 */
package com.zalnovex.model;

import com.google.gson.annotations.SerializedName;

/**
 * 项目详情（旧接口）
 */
public class QueryProjectDetails {
    /**
     * Either JSON key "projectCode" or "code" fills this field, so both reply shapes deserialize
     * into the same class.
     */
    @SerializedName(value = "projectCode", alternate = "code")
    private String projectCode;
    @SerializedName(value = "projectName", alternate = "name")
    private String projectName;
    private String address;
    private double latitude;
    private double longitude;
    /**
     * Filled from "other" or "others"; it stays null when the reply has neither, and getAddress
     * then returns the plain address.
     */
    @SerializedName(value = "other", alternate = "others")
    private ProjectOthers other;

    public String getProjectCode() {
        return projectCode;
    }

    public String getProjectName() {
        return projectName;
    }

    /** The detail reply keeps the address in its others. */
    public String getAddress() {
        return address == null && other != null ? other.getAddress() : address;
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
