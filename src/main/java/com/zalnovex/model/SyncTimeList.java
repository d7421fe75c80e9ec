/*
 * Holds one timer entry for a loop as a plain Serializable bean whose setters store values
 * unchanged. Nothing here derives one field from another, so hashValue must be set by the caller;
 * it is not computed from mac and addrs.
 */
package com.zalnovex.model;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the JVM computes one from the class shape. Adding or
 * removing a field makes earlier serialized instances unreadable.
 */
public class SyncTimeList implements Serializable {

    /**
     * id, deleteReady, status, resId, pushStatus and timerDiffStatus are ints and read 0 when
     * unset. The remaining fields are Strings and read null, except isChoose, which reads false.
     */
    private int id;
    private int deleteReady;
    private String timerAutoid;
    //回路位置
    private String titles;
    //MAC地址
    private String mac;
    //状态
    private int status;
    //名称
    private String name;
    //回路地址
    private String addrs;
    //回路id
    private int resId;
    //场景编号
    private String sceneId;
    //时间
    private String time;
    //1-周日,2-周一
    private String weekday;
    //哈希值-->MAC地址+回路地址
    private String hashValue;
    //是否被选择
    private boolean isChoose;
    /**
     * pushTime is kept as a String and pushStatus as an int. Neither is checked or converted here.
     */
    private String pushTime;
    private int pushStatus;
    //反显操作状态
    private int timerDiffStatus;
    //调用电箱实际
    private String address;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getDeleteReady() {
        return deleteReady;
    }

    public void setDeleteReady(int deleteReady) {
        this.deleteReady = deleteReady;
    }

    public String getPushTime() {
        return pushTime;
    }

    public void setPushTime(String pushTime) {
        this.pushTime = pushTime;
    }

    public int getPushStatus() {
        return pushStatus;
    }

    public void setPushStatus(int pushStatus) {
        this.pushStatus = pushStatus;
    }

    public int getResId() {
        return resId;
    }

    public void setResId(int resId) {
        this.resId = resId;
    }

    public String getSceneId() {
        return sceneId;
    }

    public void setSceneId(String sceneId) {
        this.sceneId = sceneId;
    }

    public String getAddrs() {
        return addrs;
    }

    public void setAddrs(String addrs) {
        this.addrs = addrs;
    }

    public String getHashValue() {
        return hashValue;
    }

    public void setHashValue(String hashValue) {
        this.hashValue = hashValue;
    }

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public String getTitles() {
        return titles;
    }

    public void setTitles(String titles) {
        this.titles = titles;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getTimerAutoid() {
        return timerAutoid;
    }

    public void setTimerAutoid(String timerAutoid) {
        this.timerAutoid = timerAutoid;
    }

    public int getTimerDiffStatus() {
        return timerDiffStatus;
    }

    public void setTimerDiffStatus(int timerDiffStatus) {
        this.timerDiffStatus = timerDiffStatus;
    }

    public String getWeekday() {
        return weekday;
    }

    /**
     * weekday is stored as text, so a value in the numbering noted on the field is kept as a
     * String. No check is made on its content.
     */
    public void setWeekday(String weekday) {
        this.weekday = weekday;
    }

    public boolean isChoose() {
        return isChoose;
    }

    /**
     * Starts false, and only this setter changes it.
     */
    public void setChoose(boolean choose) {
        isChoose = choose;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}
