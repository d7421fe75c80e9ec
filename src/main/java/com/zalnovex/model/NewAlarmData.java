/*
 * Carries one alarm entry with its project, contact, channel and progress details, plus the
 * electrical reading behind it in a nested Other. Only mac, projectCode, info, projectName,
 * address, linkman, linkmanTel and channelTitle have setters, so only those can be changed once
 * the object is filled. The remaining fields are read-only.
 */
package com.zalnovex.model;

public class NewAlarmData {
    /**
     * id is a boxed Long, so a missing id reads as null rather than 0, while stage reads 0.
     */
    private Long id;
    private int stage;
    private String info;//报警描述
    private String mac;
    private String projectCode;
    private String projectName;//项目名称
    /**
     * time and createTime are separate fields with separate getters; both are Strings returned
     * exactly as stored, with no parsing.
     */
    private String time;//报警时间
    private String createTime;//报警时间
    private String typeNumber;//报警id
    private String classify;
    private String linkman;//负责人
    private String linkmanTel;//负责人电话
    private String address;//监测点
    private String channelTitle;//通道名称
    private String progress;//报警进度
    private String passTime;//处理耗时
    /**
     * chnlAddr is a String here, unlike the int chnlAddr in MaclineData's rows, so compare it as
     * text.
     */
    private String chnlAddr;//通道地址
    private Other valueDescribe;//用电数据

    public String getEquipmentType() {
        return equipmentType;
    }

    private String equipmentType;//设备类型

    /**
     * Other groups the reading: elecType, value, unit and threshold describe the measured
     * quantity, and groundWire, occurTime and spd are further String fields. All of them are
     * read-only and null when absent.
     */
    public class Other{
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

        private String elecType;
        private String threshold;
        private String unit;
        private String value;

        public String getGroundWire() {
            return groundWire;
        }

        public String getOccurTime() {
            return occurTime;
        }

        public String getSpd() {
            return spd;
        }

        private String groundWire;
        private String occurTime;
        private String spd;
    }

    public String getProjectCode() {
        return projectCode;
    }

    public void setProjectCode(String projectCode) {
        this.projectCode = projectCode;
    }

    public Long getId() {
        return id;
    }

    public String getResId() {
        return resId;
    }

    /**
     * resId is declared apart from the other fields but is filled the same way; it is a String, so
     * any status code arrives as text.
     */
    private String resId;//报警状态

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public String getTime() {
        return time;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getTypeNumber() {
        return typeNumber;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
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

    public int getStage() {
        return stage;
    }

    public String getClassify() {
        return classify;
    }

    public String getProgress() {
        return progress;
    }

    public String getPassTime() {
        return passTime;
    }

    public String getChnlAddr() {
        return chnlAddr;
    }

    public String getChannelTitle() {
        return channelTitle;
    }

    public void setChannelTitle(String channelTitle) {
        this.channelTitle = channelTitle;
    }

    @Override
    public String toString() {
        // toString prints only address, channelTitle, info and projectName, which keeps log output
        // short.
        return "NewAlarmData{" +
                "address='" + address + '\'' +
                ", channelTitle='" + channelTitle + '\'' +
                ", info='" + info + '\'' +
                ", projectName='" + projectName + '\'' +
                '}';
    }

    public Other getValueDescribe() {
        return valueDescribe;
    }
}
