/*
 * Request for the history curves of a passive buzzer circuit, built from mac and time through
 * chained setters and sent to the path from getApi. Bean receives a time axis and two series whose
 * JSON keys contain hyphens.
 */
package com.zalnovex.model;

import com.google.gson.annotations.SerializedName;
import com.hjq.http.annotation.HttpRename;
import com.hjq.http.config.IRequestApi;

/**
 * <p>
 * desc   :  无源蜂鸣器的回路历史曲线数据
 */

public class ChannelHistorySWYL implements IRequestApi {

    @HttpRename("mac")
    private String mac;//设备信息
    @HttpRename("time")
    private String time;//开始时间

    public ChannelHistorySWYL setMac(String mac) {
        this.mac = mac;
        return this;
    }

    public ChannelHistorySWYL setTime(String time) {
        this.time = time;
        return this;
    }

    @Override
    public String getApi() {
        return "/tlink/queryTlinkChnlHistory.as";
    }


    /**
     * Getters only; each returns the stored array, which stays null until filled.
     */
    public final class Bean {
        private String[] timeAxis;//时间轴
        /**
         * A Java name cannot contain "-", so SerializedName ties tyAxis to the key t-yAxis and
         * fyAxis to f-yAxis. Without it, Gson would look for keys tyAxis and fyAxis and leave both
         * null.
         */
        @SerializedName("t-yAxis")
        private String[] tyAxis;//发射功率
        @SerializedName("f-yAxis")
        private String[] fyAxis;//工作频率

        public String[] getFyAxis() {
            return fyAxis;
        }

        public String[] getTimeAxis() {
            return timeAxis;
        }

        public String[] getTyAxis() {
            return tyAxis;
        }
    }
}
