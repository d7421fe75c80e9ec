/*
 * Holds one alarm type's name, number and on/off switch state, with a setter for each so the
 * switch can be flipped in place.
 */
package com.zalnovex.model;

import java.io.Serializable;

public class AlertsData implements Serializable {
    private static final long serialVersionUID = 1L;
    private String AlarmName;
    private int typeNumber;
    private boolean isSwitch;

    /**
     * The no-arg form leaves the name null, typeNumber 0 and isSwitch false.
     */
    public AlertsData() {
    }

    public AlertsData(String alarmName, int typeNumber, boolean isSwitch) {
        AlarmName = alarmName;
        this.typeNumber = typeNumber;
        this.isSwitch = isSwitch;
    }

    /**
     * Lists all three fields, for example AlertsData{AlarmName='x', typeNumber=2, isSwitch=true}.
     */
    @Override
    public String toString() {
        return "AlertsData{" +
                "AlarmName='" + AlarmName + '\'' +
                ", typeNumber=" + typeNumber +
                ", isSwitch=" + isSwitch +
                '}';
    }

    public String getAlarmName() {
        return AlarmName;
    }

    public void setAlarmName(String alarmName) {
        AlarmName = alarmName;
    }

    public int getTypeNumber() {
        return typeNumber;
    }

    public void setTypeNumber(int typeNumber) {
        this.typeNumber = typeNumber;
    }

    public boolean isSwitch() {
        return isSwitch;
    }

    public void setSwitch(boolean aSwitch) {
        isSwitch = aSwitch;
    }
}
