/*
 * Request for a gas detector's history curves, keyed by mac, yearMonth and msgType. The reply goes
 * into Bean as a time axis and one y-axis series.
 */
package com.zalnovex.model;

import com.hjq.http.annotation.HttpRename;
import com.hjq.http.config.IRequestApi;

/**
 * <p>
 * desc   : 燃气探测器的历史曲线数据
 */

public class ChannelHistoryFA implements IRequestApi {

    @HttpRename("mac")
    private String mac;//设备信息
    /**
     * yearMonth and msgType are plain strings sent as given; their format is not checked here.
     */
    @HttpRename("yearMonth")
    private String yearMonth;//月份
    @HttpRename("msgType")
    private String msgType;//类型

    public ChannelHistoryFA setMac(String mac) {
        this.mac = mac;
        return this;
    }

    public ChannelHistoryFA setYearMonth(String yearMonth) {
        this.yearMonth = yearMonth;
        return this;
    }

    public ChannelHistoryFA setMsgType(String msgType) {
        this.msgType = msgType;
        return this;
    }

    @Override
    public String getApi() {
        return "/forsafe/queryForsafeChnllHistory.as";
    }

    /**
     * Holds two arrays, timeAxis and yAxis, both null until filled; the getters return them
     * directly.
     */
    public final class Bean {
        private String[] timeAxis;//时间轴
        private String[] yAxis;//y轴

        public String[] getTimeAxis() {
            return timeAxis;
        }

        public String[] getyAxis() {
            return yAxis;
        }
    }
}
