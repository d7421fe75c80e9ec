/*
 * Holds the settings of one humidity and temperature node: its id, its name, the lower and upper
 * limit for each quantity, and whether alarms are on. Limits are Strings kept as given, and only
 * alarmEnable can be changed after filling.
 */
package com.zalnovex.model;

/**
 * 湿度设备
 */
public class ParamHumidity {

    private int nodeId;
    private String nodeName;
    private String humLower;
    private String humUpper;
    private String temLower;
    private String temUpper;
    private boolean alarmEnable;

    public int getNodeId() {
        return nodeId;
    }

    public String getNodeName() {
        return nodeName;
    }

    public String getHumLower() {
        return humLower;
    }

    public String getHumUpper() {
        return humUpper;
    }

    public String getTemLower() {
        return temLower;
    }

    public String getTemUpper() {
        return temUpper;
    }

    public boolean isAlarmEnable() {
        return alarmEnable;
    }

    public void setAlarmEnable(boolean alarmEnable) {
        this.alarmEnable = alarmEnable;
    }

    @Override
    public String toString() {
        // nodeId is wrapped in quotes like the text fields even though it is an int, for example
        // nodeId='3'.
        return "ParamHumidity{" +
                "nodeId='" + nodeId + '\'' +
                ", nodeName='" + nodeName + '\'' +
                ", humLower='" + humLower + '\'' +
                ", humUpper='" + humUpper + '\'' +
                ", temLower='" + temLower + '\'' +
                ", temUpper='" + temUpper + '\'' +
                ", alarmEnable=" + alarmEnable +
                '}';
    }
}
