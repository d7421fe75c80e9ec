/*
 * Holds the readings and limits of one loop as a plain mutable bean. Its getters and setters store
 * and return values unchanged, with no validation or derivation between fields. Measured values
 * and limits are Strings, while alarmValue, alarmColor and alarmGround are ints. A missing int
 * therefore reads as 0 and a missing String as null. The class does not implement Serializable.
 */
package com.zalnovex.model;

public class RealLoopData {

    private String id;
    private int loopType;//回路类型
    private int alarmValue;//报警值
    private String loopName;//回路名称
    private String detectValue;//检测值
    private String alarmLower;//报警下限
    private String alarmUpper;//报警上限
    private String humValue;//湿度值
    private String humLower;//湿度下限
    private String humUpper;//湿度上限
    private String mac;
    private String unit;
    private String loopAddr;//回路地址
    private String loopStatus;//回路状态
    private String dataCategory;
    private String alarmState;
    private int alarmColor;//警报颜色
    private int alarmGround;//接地故障/汇流绝缘
    /**
     * Starts false and is the only field left out of toString.
     */
    private boolean isSwitch;

    /**
     * Lists every field except isSwitch, quoting String values. A null String prints as null
     * inside the quotes, e.g. loopName='null'.
     */
    @Override
    public String toString() {
        return "RealLoopData{" +
                "id='" + id + '\'' +
                ", loopType=" + loopType +
                ", alarmValue=" + alarmValue +
                ", loopName='" + loopName + '\'' +
                ", detectValue='" + detectValue + '\'' +
                ", alarmLower='" + alarmLower + '\'' +
                ", alarmUpper='" + alarmUpper + '\'' +
                ", humValue='" + humValue + '\'' +
                ", humLower='" + humLower + '\'' +
                ", humUpper='" + humUpper + '\'' +
                ", mac='" + mac + '\'' +
                ", unit='" + unit + '\'' +
                ", loopAddr='" + loopAddr + '\'' +
                ", loopStatus='" + loopStatus + '\'' +
                ", dataCategory='" + dataCategory + '\'' +
                ", alarmState='" + alarmState + '\'' +
                ", alarmColor=" + alarmColor +
                ", alarmGround=" + alarmGround +
                '}';
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getLoopType() {
        return loopType;
    }

    public void setLoopType(int loopType) {
        this.loopType = loopType;
    }

    public int getAlarmValue() {
        return alarmValue;
    }

    /**
     * alarmValue is an int, while detectValue, alarmLower and alarmUpper are Strings, so comparing
     * a reading with its limits needs parsing first.
     */
    public void setAlarmValue(int alarmValue) {
        this.alarmValue = alarmValue;
    }

    public String getLoopName() {
        return loopName;
    }

    public void setLoopName(String loopName) {
        this.loopName = loopName;
    }

    public String getDetectValue() {
        return detectValue;
    }

    public void setDetectValue(String detectValue) {
        this.detectValue = detectValue;
    }

    public String getAlarmLower() {
        return alarmLower;
    }

    public void setAlarmLower(String alarmLower) {
        this.alarmLower = alarmLower;
    }

    public String getAlarmUpper() {
        return alarmUpper;
    }

    public void setAlarmUpper(String alarmUpper) {
        this.alarmUpper = alarmUpper;
    }

    /**
     * Alias of getAlarmLower. Both return the same alarmLower field, so setAlarmLower changes what
     * either getter reports.
     */
    public String getAlarmLowerLimit() {
        return alarmLower;
    }

    /**
     * Alias of getAlarmUpper over the same alarmUpper field. There is no matching setter under
     * this name.
     */
    public String getAlarmUpperLimt() {
        return alarmUpper;
    }

    /**
     * The humidity value and its two limits mirror the alarm ones but have no alias getters. All
     * three are Strings that stay null until set.
     */
    public String getHumValue() {
        return humValue;
    }

    public void setHumValue(String humValue) {
        this.humValue = humValue;
    }

    public String getHumLower() {
        return humLower;
    }

    public void setHumLower(String humLower) {
        this.humLower = humLower;
    }

    public String getHumUpper() {
        return humUpper;
    }

    public void setHumUpper(String humUpper) {
        this.humUpper = humUpper;
    }

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getLoopAddr() {
        return loopAddr;
    }

    public void setLoopAddr(String loopAddr) {
        this.loopAddr = loopAddr;
    }

    public String getLoopStatus() {
        return loopStatus;
    }

    public void setLoopStatus(String loopStatus) {
        this.loopStatus = loopStatus;
    }

    public String getDataCategory() {
        return dataCategory;
    }

    public void setDataCategory(String dataCategory) {
        this.dataCategory = dataCategory;
    }

    public String getAlarmState() {
        return alarmState;
    }

    public void setAlarmState(String alarmState) {
        this.alarmState = alarmState;
    }

    /**
     * alarmColor is an int that this class never interprets, so callers decide what each number
     * means.
     */
    public int getAlarmColor() {
        return alarmColor;
    }

    public void setAlarmColor(int alarmColor) {
        this.alarmColor = alarmColor;
    }

    public int getAlarmGround() {
        return alarmGround;
    }

    public void setAlarmGround(int alarmGround) {
        this.alarmGround = alarmGround;
    }

    public boolean isSwitch() {
        return isSwitch;
    }

    public void setSwitch(boolean aSwitch) {
        isSwitch = aSwitch;
    }
}
