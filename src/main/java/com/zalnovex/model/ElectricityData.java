/*
 * Holds one household's electricity record: location as build, unit and room, owner name and
 * phone, device mac and name, a reading, a state, and a nested Others block with current and
 * previous period readings, their ratio and an online flag. All fields are read through getters
 * only, and every reading is a string, so any arithmetic needs parsing first.
 */
package com.zalnovex.model;

import java.io.Serializable;

/**
 * 住户电量
 */
public class ElectricityData implements Serializable {
    private String build;
    private String unit;
    private String room;
    private String name;
    private String phone;
    private String mac;
    private String device;
    private String electricity;
    private String state;
    private Others others;

    public String getBuild() {
        return build;
    }

    public String getUnit() {
        return unit;
    }

    public String getRoom() {
        return room;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public String getMac() {
        return mac;
    }

    public String getDevice() {
        return device;
    }

    public String getElectricity() {
        return electricity;
    }

    public String getState() {
        return state;
    }

    public Others getOthers() {
        return others;
    }

    public static class Others implements Serializable {
        /** 本期电量、上期电量、环比 */
        private String electricity;
        private String preElectricity;
        private String ratio;
        /**
         * The only numeric field in Others; it stays 0 when not supplied.
         */
        private int online;

        public String getElectricity() {
            return electricity;
        }

        public String getPreElectricity() {
            return preElectricity;
        }

        public String getRatio() {
            return ratio;
        }

        public int getOnline() {
            return online;
        }
    }
}
