/*
 * Request for a water meter's history. mac and time are sent under keys of the same names to the
 * path from getApi, and Bean holds the reply's time list and water-volume list.
 */
package com.zalnovex.model;

import com.hjq.http.annotation.HttpRename;
import com.hjq.http.config.IRequestApi;

/**
 * <p>
 * desc   : 水表的历史曲线数据
 */

public class ChannelHistorySB implements IRequestApi {

    @HttpRename("mac")
    private String mac;//设备信息
    @HttpRename("time")
    private String time;//开始时间

    /**
     * Setters return this for chaining; a field left unset stays null.
     */
    public ChannelHistorySB setMac(String mac) {
        this.mac = mac;
        return this;
    }

    public ChannelHistorySB setTime(String time) {
        this.time = time;
        return this;
    }

    @Override
    public String getApi() {
        return "/huaxu/queryHuaxuChnlHistory.as";
    }

    /**
     * Like the WSD bean and unlike the other history beans, this one has setters too, so code can
     * fill or replace timeList and waterVolumeList itself.
     */
    public final class Bean {
        private String[] timeList;//时间轴
        private String[] waterVolumeList;//用水量

        public String[] getTimeList() {
            return timeList;
        }

        public void setTimeList(String[] timeList) {
            this.timeList = timeList;
        }

        public String[] getWaterVolumeList() {
            return waterVolumeList;
        }

        public void setWaterVolumeList(String[] waterVolumeList) {
            this.waterVolumeList = waterVolumeList;
        }
    }
}
