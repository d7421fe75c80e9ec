/*
 * Describes one task row. Its fields are read through getters only, and getMake builds a sentence
 * from its own arguments. status, taskType and actionType are ints that read 0 when unset.
 */
package com.zalnovex.model;

import java.io.Serializable;

public class TaskColStatListData implements Serializable {

    private String taskId;
    private String taskName;
    private int taskType;//任务类型id
    private String taskTypeName; //任务类型name（自定义，定时，巡检，保养）
    private String taskTypeDesc; //任务类型desc（自定义，定时，巡查，保养）
    private int status;//任务执行状态：0等待执行 1 执行中，2已结束，3已停用
    private String statusName;
    private int actionType; //执行类型（开启，关闭。。。）
    private String actionTypeName; //执行类型描述
    private String action;
    private String time;
    private int totalMac;//影响设备
    private String weekday;
    private String nextExecTime;
    private String sceneId;

    /**
     * Prints six identifying fields only, leaving out status, time, weekday and the rest.
     */
    @Override
    public String toString() {
        return "TaskColStatListData{" +
                "actionType=" + actionType +
                ", action='" + action + '\'' +
                ", taskType=" + taskType +
                ", taskTypeName='" + taskTypeName + '\'' +
                ", taskTypeDesc='" + taskTypeDesc + '\'' +
                ", taskId='" + taskId + '\'' +
                '}';
    }

    public int getActionType() {
        return actionType;
    }

    public String getAction() {
        return action;
    }

    public String getActionTypeName() {
        return actionTypeName;
    }

    public String getNextExecTime() {
        return nextExecTime;
    }

    public String getSceneId() {
        return sceneId;
    }

    public int getStatus() {
        return status;
    }

    public String getStatusName() {
        return statusName;
    }

    public String getTaskName() {
        return taskName;
    }

    public int getTaskType() {
        return taskType;
    }

    public String getTaskTypeName() {
        return taskTypeName;
    }

    public String getTime() {
        return time;
    }

    public String getTaskTypeDesc() {
        return taskTypeDesc;
    }

    public String getTaskId() {
        return taskId;
    }

    /**
     * totalMac is an int, so a task whose count was never assigned reports 0.
     */
    public int getTotalMac() {
        return totalMac;
    }

    public String getWeekday() {
        return weekday;
    }

    /**
     * Uses only its arguments, not this task's fields. The result is title + "将在" + time + "执行" +
     * action + "操作". For ("A", "08:00", "开启") it returns A将在08:00执行开启操作. A null argument appears
     * as the text null.
     */
    public String getMake(String title, String time, String action) {
        return title + "将在" + time + "执行" + action + "操作";
    }
}
