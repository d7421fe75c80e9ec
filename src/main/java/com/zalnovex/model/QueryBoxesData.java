/*
 * Describes one device as returned by the older detail query: its identity and type, its place by
 * building, unit and room, its online flag and alarm text, its firmware and manufacturer data, and
 * its SIM card identifiers and expiry date. Every field is a String and the class has getters
 * only, so nothing in it writes the fields. Because it is Serializable, a whole record can be
 * handed between screens as one value.
 */
package com.zalnovex.model;

import java.io.Serializable;

/**
 * 设备详情（旧接口）：online "1"为在线
 */
public class QueryBoxesData implements Serializable {
    private String mac;
    private String name;
    private String equipmentType;
    private String projectCode;
    private String build;
    private String unit;
    private String room;
    private String address;
    /**
     * This is text, not a number, so a check must compare against the string "1".
     */
    private String online;
    private String countAddr;
    private String alarmInfo;
    private String version;
    private String manufacturer;
    private String imgUrl;
    private String iccid;
    private String imsi;
    private String expireDate;

    public String getMac() {
        return mac;
    }

    public String getName() {
        return name;
    }

    public String getEquipmentType() {
        return equipmentType;
    }

    public String getProjectCode() {
        return projectCode;
    }

    public String getBuild() {
        return build;
    }

    public String getUnit() {
        return unit;
    }

    public String getRoom() {
        return room;
    }

    public String getAddress() {
        return address;
    }

    public String getOnline() {
        return online;
    }

    public String getCountAddr() {
        return countAddr;
    }

    public String getAlarmInfo() {
        return alarmInfo;
    }

    public String getVersion() {
        return version;
    }

    public String getManufacturer() {
        return manufacturer;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getIccid() {
        return iccid;
    }

    public String getImsi() {
        return imsi;
    }

    public String getExpireDate() {
        return expireDate;
    }
}
