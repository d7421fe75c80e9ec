/*
 * Builds the request for a meter's history curves from a mac and a single time value, and getApi
 * gives its endpoint. Unlike ChannelHistory, it has no circuit number or end time. Bean holds the
 * reply: a timeList axis plus A/B/C voltage and current series as string arrays.
 */
package com.zalnovex.model;

import com.hjq.http.annotation.HttpRename;
import com.hjq.http.config.IRequestApi;

/**
 * <p>
 * desc   : 电表下属总回路和智能模组的历史曲线数据
 */

public class ChannelHistoryDB implements IRequestApi {

    @HttpRename("mac")
    private String mac;//设备信息
    /**
     * This is the only time parameter the request carries, sent under the key time.
     */
    @HttpRename("time")
    private String time;//开始时间


    /**
     * Both setters return this for chaining; a field left unset stays null.
     */
    public ChannelHistoryDB setMac(String mac) {
        this.mac = mac;
        return this;
    }

    public ChannelHistoryDB setTime(String time) {
        this.time = time;
        return this;
    }

    @Override
    public String getApi() {
        return "/chtqdq/queryChtqdqMeterReadingDataHistory.as";
    }

    /**
     * Getters only, so the arrays are null until filled directly, and each getter returns the
     * stored array without copying.
     */
    public final class Bean {
        private String[] timeList;//时间轴
        private String[] volA;//A相电压，数组
        private String[] volB;//B相电压，数组
        private String[] volC;//C相电压，数组
        private String[] curA;//A相电流，数组
        private String[] curB;//B相电流，数组
        private String[] curC;//C相电流，数组

        public String[] getCurA() {
            return curA;
        }

        public String[] getCurB() {
            return curB;
        }

        public String[] getCurC() {
            return curC;
        }

        public String[] getTimeList() {
            return timeList;
        }

        public String[] getVolA() {
            return volA;
        }

        public String[] getVolB() {
            return volB;
        }

        public String[] getVolC() {
            return volC;
        }

    }
}
