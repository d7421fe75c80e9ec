/*
 * Serves as a request for a project's device list: getApi gives the endpoint path, @HttpRename
 * gives each request field its parameter name, and the setters return this so a request is built
 * in one chain. name, projectName and xz carry no @HttpRename and hold display data for when an
 * instance stands for one device. The nested Bean describes one returned device, with a combined
 * display label and a visibility value.
 */
package com.zalnovex.model;

import com.hjq.http.annotation.HttpRename;
import com.hjq.http.config.IRequestApi;

import java.io.Serializable;

/**
 * 项目设备列表请求；旧界面也把它当作一台设备的记录使用
 */
public class MactotalData implements IRequestApi {

    @HttpRename("projectCode")
    private String projectCode;
    /**
     * pageNo is an int while pageSize is a string, so callers pass the size as text, for example
     * "20".
     */
    @HttpRename("pageNo")
    private int pageNo;
    @HttpRename("pageSize")
    private String pageSize;
    @HttpRename("equipmentTypes")
    private String equipmentTypes;
    @HttpRename("mac")
    private String mac;
    @HttpRename("macName")
    private String macName;
    @HttpRename("address")
    private String address;
    @HttpRename("onlineStats")
    private String onlineStats;

    private String name;
    private String projectName;
    /** 列表中是否选中 */
    private boolean xz;

    /**
     * Returns a fixed path, the same for every instance, so paging and filters travel only in the
     * fields.
     */
    @Override
    public String getApi() {
        return "/project/main/v3/queryProjectMacDetails.as";
    }

    /**
     * Each setter returns this, so a request can be built as new
     * MactotalData().setProjectCode(code).setPageNo(1).
     */
    public MactotalData setProjectCode(String projectCode) {
        this.projectCode = projectCode;
        return this;
    }

    public MactotalData setPageNo(int pageNo) {
        this.pageNo = pageNo;
        return this;
    }

    public MactotalData setPageSize(String pageSize) {
        this.pageSize = pageSize;
        return this;
    }

    public MactotalData setEquipmentTypes(String equipmentTypes) {
        this.equipmentTypes = equipmentTypes;
        return this;
    }

    public MactotalData setMac(String mac) {
        this.mac = mac;
        return this;
    }

    public MactotalData setMacName(String macName) {
        this.macName = macName;
        return this;
    }

    public MactotalData setAddress(String address) {
        this.address = address;
        return this;
    }

    public MactotalData setOnlineStats(String onlineStats) {
        this.onlineStats = onlineStats;
        return this;
    }

    public String getProjectCode() {
        return projectCode;
    }

    public String getMac() {
        return mac;
    }

    public String getName() {
        return name;
    }

    public String getProjectName() {
        return projectName;
    }

    public boolean isXz() {
        return xz;
    }

    public void setXz(boolean xz) {
        this.xz = xz;
    }

    /**
     * 一台设备：stats 1 在线，-1 脱网，其他离线
     */
    public static class Bean implements Serializable {
        private String mac;
        private String name;
        private String projectName;
        private int equipmentType;
        /**
         * With the meanings in the class note, the default 0 falls in the "other" case and reads
         * as offline.
         */
        private int stats;
        /** 显示用的"名称（mac)" */
        private String nameMac;
        /**
         * Stored as an int and changed through setVisibility; nothing in this class ties it to
         * stats.
         */
        private int visibility;

        public String getMac() {
            return mac;
        }

        public void setMac(String mac) {
            this.mac = mac;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getProjectName() {
            return projectName;
        }

        public int getEquipmentType() {
            return equipmentType;
        }

        public int getStats() {
            return stats;
        }

        public String getNameMac() {
            return nameMac;
        }

        public void setNameMac(String nameMac) {
            this.nameMac = nameMac;
        }

        public int getVisibility() {
            return visibility;
        }

        public void setVisibility(int visibility) {
            this.visibility = visibility;
        }
    }
}
