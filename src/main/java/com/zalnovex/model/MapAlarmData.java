/*
 * Holds one alarm record with its MAC, type number, info, project, node and times, plus a nested
 * block of address and contact details. There are no setters, so values can only arrive by
 * reflective filling of fields by name.
 */
package com.zalnovex.model;

public class MapAlarmData {

    private String mac;

    public String getMac() {
        return mac;
    }

    public String getTypeNumber() {
        return typeNumber;
    }

    public String getInfo() {
        return info;
    }

    private String typeNumber;
    private String info;
    private String projectName;
    private String projectCode;

    public String getProjectName() {
        return projectName;
    }

    public String getProjectCode() {
        return projectCode;
    }

    public String getTime() {
        return time;
    }

    public String getNode() {
        return node;
    }

    public String getDateTime() {
        return dateTime;
    }

    private String time;
    private String node;
    private String dateTime;

    public Other getOthers() {
        return others;
    }

    /**
     * These nested details are reached through getOthers, which returns null when the source data
     * had no others block.
     */
    public class Other{

        private String address;

        public String getAddress() {
            return address;
        }

        public String getLinkman() {
            return linkman;
        }

        public String getLinkmanTel() {
            return linkmanTel;
        }

        private String linkman;
        private String linkmanTel;

    }

    private Other others;


}
