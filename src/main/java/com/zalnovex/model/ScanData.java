/*
 * Holds what a code scan found for a device. This covers its mac and name, its building, unit and
 * room, two contacts each with a phone number, a remark and the equipment type. It has getters
 * only, so nothing in the class writes any field.
 */
package com.zalnovex.model;

/**
 * 扫码查到的设备信息，mac为空表示没有找到
 */
public class ScanData {
    private String mac;
    private String name;
    private String build;
    private String unit;
    private String room;
    private String linkman;
    private String linkmanTel;
    private String linkman2;
    private String linkmanTel2;
    private String remark;
    private String equipmentType;

    public String getMac() {
        return mac;
    }

    public String getName() {
        return name;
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

    public String getLinkman() {
        return linkman;
    }

    public String getLinkmanTel() {
        return linkmanTel;
    }

    public String getLinkman2() {
        return linkman2;
    }

    public String getLinkmanTel2() {
        return linkmanTel2;
    }

    public String getRemark() {
        return remark;
    }

    public String getEquipmentType() {
        return equipmentType;
    }
}
