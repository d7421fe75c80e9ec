/*
 * Request for a gas detector's history, sent with mac and time to the path from getApi. Bean holds
 * the reply's time list plus voltage, concentration and signal series as string arrays.
 */
package com.zalnovex.model;

import com.hjq.http.annotation.HttpRename;
import com.hjq.http.config.IRequestApi;

/**
 * <p>
 * desc   : 气体探测器的历史曲线数据
 */

public class ChannelHistoryZAC implements IRequestApi {

    @HttpRename("mac")
    private String mac;//设备信息
    /**
     * A single time value is sent; this request has no end time.
     */
    @HttpRename("time")
    private String time;//开始时间

    public ChannelHistoryZAC setMac(String mac) {
        this.mac = mac;
        return this;
    }

    public ChannelHistoryZAC setTime(String time) {
        this.time = time;
        return this;
    }

    @Override
    public String getApi() {
        return "/zac/queryZacChnlHistory.as";
    }

    /**
     * Getters only, so the four arrays stay null until set directly and are returned without
     * copying.
     */
    public final class Bean {
        private String[] timeList;//时间轴
        private String[] voltageList;//电压
        private String[] concentrationList;//浓度
        private String[] signalList;//信号

        public String[] getSignalList() {
            return signalList;
        }

        public String[] getTimeList() {
            return timeList;
        }

        public String[] getVoltageList() {
            return voltageList;
        }

        public String[] getConcentrationList() {
            return concentrationList;
        }
    }
}
