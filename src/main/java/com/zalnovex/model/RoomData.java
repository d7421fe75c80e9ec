/*
 * Ties one device, by mac, to its building, unit and room. All four values are set only by the
 * constructor and never changed afterwards. The class is Serializable so that it can be passed
 * between screens.
 */
package com.zalnovex.model;

import java.io.Serializable;

/**
 * 房间及其设备
 */
public class RoomData implements Serializable {
    private String build;
    private String unit;
    private String room;
    private String mac;

    public RoomData(String build, String unit, String room, String mac) {
        this.build = build;
        this.unit = unit;
        this.room = room;
        this.mac = mac;
    }

    public String getBuild() {
        return build;
    }

    public String getUnit() {
        return unit;
    }

    public String getRoom() {
        return room;
    }

    public String getMac() {
        return mac;
    }
}
