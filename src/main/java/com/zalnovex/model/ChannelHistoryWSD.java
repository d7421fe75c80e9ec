/*
 * Request for a temperature-humidity detector's history. mac, time and nodeId are set through
 * chained setters and sent under those keys to the path from getApi. Bean carries the reply's
 * time, temperature and humidity lists, and has setters as well as getters, so its lists can be
 * replaced after parsing.
 */
package com.zalnovex.model;

import com.hjq.http.annotation.HttpRename;
import com.hjq.http.config.IRequestApi;

/**
 * <p>
 * desc   : 温湿度探测器的历史曲线数据
 */

public class ChannelHistoryWSD implements IRequestApi {

    @HttpRename("mac")
    private String mac;//设备信息
    @HttpRename("time")
    private String time;//起始时间
    /**
     * Sent under the key nodeId alongside mac and time; it stays null if setNodeId is never
     * called.
     */
    @HttpRename("nodeId")//区域ID
    private String nodeId;

    public ChannelHistoryWSD setMac(String mac) {
        this.mac = mac;
        return this;
    }
    public ChannelHistoryWSD setNodeId(String nodeId) {
        this.nodeId = nodeId;
        return this;
    }
    /**
     * The setters can be called in any order; each returns this.
     */
    public ChannelHistoryWSD setTime(String time) {
        this.time = time;
        return this;
    }

    @Override
    public String getApi() {
        return "/renke/queryRenkeChnlHistory.as";
    }


    public final class Bean {
        private String[] timeList;//时间轴
        private String[] temList;//温度
        private String[] humList;//湿度

        public String[] getHumList() {
            return humList;
        }

        public void setHumList(String[] humList) {
            this.humList = humList;
        }

        public String[] getTemList() {
            return temList;
        }

        public void setTemList(String[] temList) {
            this.temList = temList;
        }

        public String[] getTimeList() {
            return timeList;
        }

        public void setTimeList(String[] timeList) {
            this.timeList = timeList;
        }
    }
}
