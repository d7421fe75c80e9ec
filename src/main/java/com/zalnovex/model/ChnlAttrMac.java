/*
 * Groups circuit parameter records for fire detectors and passive buzzers: one Bean, a list of
 * Beans, a list of titles and two String-keyed maps of Beans. Each container starts non-null and
 * empty. Nothing here keeps the containers consistent with one another, so whatever fills them
 * decides how titles and map keys relate. Bean holds threshold texts and enable flags, readable
 * only through getters.
 */
package com.zalnovex.model;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * <p>
 * desc   : 火灾探测器，无源蜂鸣器的回路参数
 */

public class ChnlAttrMac {

    /**
     * Starts as a new, empty Bean, so getData() returns non-null even before setData; that Bean's
     * getters then return null strings, 0 ints and false flags.
     */
    private Bean data = new Bean();
    private List<Bean> datas = new ArrayList<>();
    private List<String> titles = new ArrayList<>();
    /**
     * Both maps are HashMaps, so iteration does not follow insertion order; the setters replace a
     * whole map rather than merging into it.
     */
    private HashMap<String, Bean> totalChannel = new HashMap<>();
    private HashMap<String, Bean> titleTotal = new HashMap<>();

    public Bean getData() {
        return data;
    }

    public void setData(Bean data) {
        this.data = data;
    }

    public List<Bean> getDatas() {
        return datas;
    }

    public void setDatas(List<Bean> datas) {
        this.datas = datas;
    }

    public List<String> getTitles() {
        return titles;
    }

    public void setTitles(List<String> titles) {
        this.titles = titles;
    }

    public HashMap<String, Bean> getTotalChannel() {
        return totalChannel;
    }

    public void setTotalChannel(HashMap<String, Bean> totalChannel) {
        this.totalChannel = totalChannel;
    }

    public HashMap<String, Bean> getTitleTotal() {
        return titleTotal;
    }

    public void setTitleTotal(HashMap<String, Bean> titleTotal) {
        this.titleTotal = titleTotal;
    }

    /**
     * A static nested class with getters only, so its fields stay null, 0 or false unless filled
     * directly.
     */
    public static class Bean {
        /**
         * gatherAddr and nodeNo read 0 when absent, which is also what toString prints for them
         * then.
         */
        private int gatherAddr;
        private String title;
        private int nodeNo;
        /**
         * Thresholds are strings, so a value like "12" must be parsed before it is compared with a
         * reading.
         */
        private String volH;//过压门限
        private String volL;//欠压门限
        private String curH;//过流门限
        private String tmpH;//过温门限
        private String pwrH;//过功门限
        private String lkiH;//剩余电流告警门限
        /**
         * Each enable flag exists twice, once as a String and once as a boolean. Under Gson's
         * field naming they come from different keys, enableTrip and isEnableTrip, and nothing
         * here keeps the pair in agreement. getEnableTrip() returns the text and isEnableTrip()
         * returns the boolean.
         */
        private String enableTrip;//跳闸逻辑使能
        private boolean isEnableTrip;//跳闸逻辑使能
        private String enableAlarm;//告警逻辑使能
        private boolean isEnableAlarm;//告警逻辑使能

        /**
         * Prints title, nodeNo and gatherAddr only, leaving thresholds and flags out of the
         * output.
         */
        @Override
        public String toString() {
            return "ChnlAttrMac.Bean{" +
                    "title=" + title +
                    ",nodeNo=" + nodeNo +
                    ", gatherAddr=" + gatherAddr + '}';
        }

        public String getTitle() {
            return title;
        }

        public String getVolH() {
            return volH;
        }

        public String getCurH() {
            return curH;
        }

        public String getTmpH() {
            return tmpH;
        }

        public String getPwrH() {
            return pwrH;
        }

        public String getLkiH() {
            return lkiH;
        }

        public String getVolL() {
            return volL;
        }

        public String getEnableTrip() {
            return enableTrip;
        }

        public String getEnableAlarm() {
            return enableAlarm;
        }

        public int getNodeNo() {
            return nodeNo;
        }

        public int getGatherAddr() {
            return gatherAddr;
        }

        public boolean isEnableTrip() {
            return isEnableTrip;
        }

        public boolean isEnableAlarm() {
            return isEnableAlarm;
        }
    }

}
