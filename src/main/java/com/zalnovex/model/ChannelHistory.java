/*
 * Describes a request for the history curves of one circuit. Chained setters fill mac, addr and a
 * start/end time window, and getApi names the endpoint. Each field is sent under the key given by
 * its HttpRename annotation. The nested Bean is the shape of the reply: a time axis plus per-phase
 * series held as string arrays.
 */
package com.zalnovex.model;

import com.hjq.http.annotation.HttpRename;
import com.hjq.http.config.IRequestApi;

/**
 * <p>
 * desc   : 智能终端的下属总回路和智能模组的历史曲线数据
 */

public class ChannelHistory implements IRequestApi {

    /**
     * Each key equals its field name, so renaming a field does not change the key that is sent.
     */
    @HttpRename("mac")
    private String mac;//设备信息
    @HttpRename("addr")
    private String addr;//回路编号
    @HttpRename("startTime")
    private String startTime;//开始时间
    @HttpRename("endTime")
    private String endTime;//结束时间

    /**
     * Every setter returns this, so a request is built in one chain, such as new
     * ChannelHistory().setMac(m).setAddr(a).setStartTime(s).setEndTime(e).
     */
    public ChannelHistory setMac(String mac) {
        this.mac = mac;
        return this;
    }

    /**
     * addr is text here while ChannelData.addr is an int, so a caller passes something like
     * String.valueOf(3), giving "3".
     */
    public ChannelHistory setAddr(String addr) {
        this.addr = addr;
        return this;
    }

    /**
     * Start and end times are passed through as given; nothing here checks their format or that
     * start comes before end.
     */
    public ChannelHistory setStartTime(String startTime) {
        this.startTime = startTime;
        return this;
    }

    public ChannelHistory setEndTime(String endTime) {
        this.endTime = endTime;
        return this;
    }

    /**
     * Returns a relative path that starts with a slash and has no host.
     */
    @Override
    public String getApi() {
        return "/trend/channelHistory.as";
    }

    /**
     * Exposes getters only, so the arrays stay null until their fields are filled directly. Each
     * getter hands back the stored array itself, not a copy, and nothing checks that the series
     * match xAxis in length.
     */
    public final class Bean {
        private String[] xAxis;//时间轴
        private String[] lstAA;//A相电流，数组
        private String[] lstAT;//A相温度
        private String[] lstAV;//A相电压
        private String[] lstBA;//B相电流，数组
        private String[] lstBT;//B相温度
        private String[] lstBV;//B相电压
        private String[] lstCA;//C相电流，数组
        private String[] lstCT;//C相温度
        private String[] lstCV;//C相电压
        private String[] lstGA;//参考电流，数组
        private String[] lstGLd;//漏电流
        private String[] lstGT;//参考温度
        private String[] lstGV;//参考电压

        public String[] getLstGA() {
            return lstGA;
        }

        public String[] getLstAA() {
            return lstAA;
        }

        public String[] getLstBA() {
            return lstBA;
        }

        public String[] getLstCA() {
            return lstCA;
        }

        public String[] getLstGT() {
            return lstGT;
        }

        public String[] getLstAT() {
            return lstAT;
        }

        public String[] getLstBT() {
            return lstBT;
        }

        public String[] getLstCT() {
            return lstCT;
        }

        public String[] getLstGV() {
            return lstGV;
        }

        public String[] getLstAV() {
            return lstAV;
        }

        public String[] getLstBV() {
            return lstBV;
        }

        public String[] getLstCV() {
            return lstCV;
        }

        public String[] getLstGLd() {
            return lstGLd;
        }

        public String[] getxAxis() {
            return xAxis;
        }
    }
}
