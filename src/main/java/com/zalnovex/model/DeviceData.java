/*
 * Describes one device in a scene: its mac, location as build, unit and room, owner name and
 * phone, its lines as Addrs, and a map of selected lines keyed by line address. setData fills that
 * map, and getDatas returns the same map object, so callers can read or change it directly. The
 * class is Serializable, so Addrs and the ChannelData values must also be serializable for an
 * instance to serialize.
 */
package com.zalnovex.model;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;

/**
 * 场景中的一台设备，datas按线路地址保存所选线路
 */
public class DeviceData implements Serializable {
    private String mac;
    private String build;
    private String unit;
    private String room;
    /** 机主 */
    private String name;
    private String phone;
    private List<Addrs> addrs;
    /**
     * Starts empty rather than null, so setData can add without a null check.
     */
    private HashMap<String, ChannelData> datas = new HashMap<>();

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public void setBuild(String build) {
        this.build = build;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public void setRoom(String room) {
        this.room = room;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public List<Addrs> getAddrs() {
        return addrs;
    }

    public void setAddrs(List<Addrs> addrs) {
        this.addrs = addrs;
    }

    public HashMap<String, ChannelData> getDatas() {
        return datas;
    }

    /** 以线路地址为键加入一条线路 */
    public void setData(ChannelData data) {
        // The key is String.valueOf of getAddr, so a line at address 3 is stored under "3" and a
        // later line with the same address replaces the earlier one.
        datas.put(String.valueOf(data.getAddr()), data);
    }

    /**
     * 场景中的一条线路
     */
    public static class Addrs implements Serializable {
        private int addr;
        private String title;
        /**
         * Has a setter but no getter in this class.
         */
        private boolean enableNetCtrl;
        private boolean oc;

        public int getAddr() {
            return addr;
        }

        public void setAddr(int addr) {
            this.addr = addr;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setEnableNetCtrl(boolean enableNetCtrl) {
            this.enableNetCtrl = enableNetCtrl;
        }

        public boolean isOc() {
            return oc;
        }

        public void setOc(boolean oc) {
            this.oc = oc;
        }
    }
}
