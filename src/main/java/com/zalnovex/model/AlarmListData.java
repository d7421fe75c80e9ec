/*
 * Read-only record of one day's alarm count for one project address and alarm type. Field and
 * getter names keep the snake_case keys, and every value is a string except region.
 */
package com.zalnovex.model;

import java.io.Serializable;

/**
 * 报警统计（旧接口）：某项目某天某类报警的数量
 */
public class AlarmListData implements Serializable {
    private String date;
    private String project_code;
    private String project_name;
    private String project_address;
    private String addr;
    private String addr_position;
    private String type_number;
    private String alarm_name;
    /**
     * The count is held as a string, so callers parse it before doing any arithmetic.
     */
    private String alarm_nums;
    private String alarm_status;
    /**
     * region is the only numeric field and stays 0 if never assigned.
     */
    private int region;

    public String getDate() {
        return date;
    }

    public String getProject_code() {
        return project_code;
    }

    public String getProject_name() {
        return project_name;
    }

    public String getProject_address() {
        return project_address;
    }

    public String getAddr() {
        return addr;
    }

    public String getAddr_position() {
        return addr_position;
    }

    public String getType_number() {
        return type_number;
    }

    public String getAlarm_name() {
        return alarm_name;
    }

    public String getAlarm_nums() {
        return alarm_nums;
    }

    public String getAlarm_status() {
        return alarm_status;
    }

    public int getRegion() {
        return region;
    }
}
