/*
 * Serves both as an EasyHttp request and as a result record. The @HttpRename fields are the query
 * parameters for the alarm detail API and are set through chaining setters. The other fields carry
 * one alarm's details and are only read. Bean is one row of a returned alarm list, with a select
 * flag and a settable processStatus; ValueDescribe holds a row's measured value.
 */
package com.zalnovex.model;

import com.hjq.http.annotation.HttpRename;
import com.hjq.http.config.IRequestApi;

import java.io.Serializable;

/**
 * 报警记录查询（按lastId分页，每页rows条）；旧界面也把它当作一条实时报警使用
 */
public class AlarmData implements IRequestApi, Serializable {

    /**
     * Each renamed key equals its field name, so the wire keys stay fixed even if the fields are
     * later renamed.
     */
    @HttpRename("startTime")
    private String startTime;
    @HttpRename("endTime")
    private String endTime;
    @HttpRename("mac")
    private String mac;
    @HttpRename("projectCode")
    private String projectCode;
    @HttpRename("typeNumbers")
    private String typeNumbers;
    /** ""全部，"0"未处理，"2"已处理 */
    @HttpRename("oqp1")
    private String oqp1;
    /**
     * Both are kept as strings, so the caller formats the numbers before setting them.
     */
    @HttpRename("lastId")
    private String lastId;
    @HttpRename("rows")
    private String rows;

    /**
     * Response fields: they have no setters and are read only through getters.
     */
    private String id;
    private int stage;
    private int classify;
    private String info;
    private String projectName;
    private String address;
    private String channelTitle;
    private String time;
    private String linkman;
    private String linkmanTel;
    private String elecType;
    private String threshold;
    private String unit;
    private String value;

    /**
     * A relative path; EasyHttp joins it to the server configured in EasyConfig.
     */
    @Override
    public String getApi() {
        return "/project/main/v2/alarmDetailOfProject.as";
    }

    /**
     * Each setter returns this, so a request is built in one chain, e.g. new
     * AlarmData().setMac(m).setRows("20").
     */
    public AlarmData setStartTime(String startTime) {
        this.startTime = startTime;
        return this;
    }

    public AlarmData setEndTime(String endTime) {
        this.endTime = endTime;
        return this;
    }

    public AlarmData setMac(String mac) {
        this.mac = mac;
        return this;
    }

    public AlarmData setProjectCode(String projectCode) {
        this.projectCode = projectCode;
        return this;
    }

    public AlarmData setTypeNumbers(String typeNumbers) {
        this.typeNumbers = typeNumbers;
        return this;
    }

    public AlarmData setOqp1(String oqp1) {
        this.oqp1 = oqp1;
        return this;
    }

    public AlarmData setLastId(String lastId) {
        this.lastId = lastId;
        return this;
    }

    public AlarmData setRows(String rows) {
        this.rows = rows;
        return this;
    }

    public String getId() {
        return id;
    }

    public int getStage() {
        return stage;
    }

    public int getClassify() {
        return classify;
    }

    public String getInfo() {
        return info;
    }

    /**
     * mac is both a request parameter and, when the object is read back as a record, the alarm's
     * device.
     */
    public String getMac() {
        return mac;
    }

    public String getProjectCode() {
        return projectCode;
    }

    public String getProjectName() {
        return projectName;
    }

    public String getAddress() {
        return address;
    }

    public String getChannelTitle() {
        return channelTitle;
    }

    public String getTime() {
        return time;
    }

    public String getLinkman() {
        return linkman;
    }

    public String getLinkmanTel() {
        return linkmanTel;
    }

    public String getElecType() {
        return elecType;
    }

    public String getThreshold() {
        return threshold;
    }

    public String getUnit() {
        return unit;
    }

    public String getValue() {
        return value;
    }

    /**
     * 报警列表中的一条：processStatus 0 未处理，2 已处理
     */
    public static class Bean implements Serializable {
        private String id;
        private String mac;
        private String name;
        private String projectName;
        private String address;
        private String channel;
        private String info;
        private String time;
        private int processStatus;
        private ValueDescribe valueDescribe;
        /**
         * Defaults to false and changes only through setSelect.
         */
        private boolean select;

        public String getId() {
            return id;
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

        public String getAddress() {
            return address;
        }

        public String getChannel() {
            return channel;
        }

        public String getInfo() {
            return info;
        }

        public String getTime() {
            return time;
        }

        public int getProcessStatus() {
            return processStatus;
        }

        /**
         * Lets a row's status change in place, for example to 2 once the alarm has been handled.
         */
        public void setProcessStatus(int processStatus) {
            this.processStatus = processStatus;
        }

        public ValueDescribe getValueDescribe() {
            return valueDescribe;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }

    /**
     * 报警值：elecType为"8"（浪涌）时使用groundWire、occurTime、spd
     */
    public static class ValueDescribe implements Serializable {
        private String elecType;
        private String threshold;
        private String unit;
        private String value;
        private String groundWire;
        private String occurTime;
        private String spd;

        public String getElecType() {
            return elecType;
        }

        public String getThreshold() {
            return threshold;
        }

        public String getUnit() {
            return unit;
        }

        public String getValue() {
            return value;
        }

        public String getGroundWire() {
            return groundWire;
        }

        public String getOccurTime() {
            return occurTime;
        }

        public String getSpd() {
            return spd;
        }
    }
}
