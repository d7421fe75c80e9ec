/*
 * Builds a paged query for the devices of a project, filtered by MAC, on/off state and online
 * status, and describes each returned row. Every setter returns this for chaining, and each field
 * is sent under the key named in its annotation. Bean carries one row, a local selection flag and
 * a helper that splits a time string.
 */
package com.zalnovex.model;

import com.hjq.http.annotation.HttpRename;
import com.hjq.http.config.IRequestApi;

public class MaclineData implements IRequestApi {

    /**
     * pageNo is an int, so it is 0 rather than null when never set, while pageSize and the filters
     * are Strings and stay null until set.
     */
    public MaclineData setPageNo(int pageNo) {
        this.pageNo = pageNo;
        return this;
    }

    public MaclineData setPageSize(String pageSize) {
        this.pageSize = pageSize;
        return this;
    }

    public MaclineData setMac(String mac) {
        this.mac = mac;
        return this;
    }

    public MaclineData setOnOrOff(String onOrOff) {
        this.onOrOff = onOrOff;
        return this;
    }

    public MaclineData setOnlineStats(String onlineStats) {
        this.onlineStats = onlineStats;
        return this;
    }

    public MaclineData setProjectCode(String projectCode) {
        this.projectCode = projectCode;
        return this;
    }

    @HttpRename("pageNo")
    private int pageNo;
    @HttpRename("pageSize")
    private String pageSize;
    @HttpRename("mac")
    private String mac;
    @HttpRename("onOrOff")
    private String onOrOff;
    @HttpRename("onlineStats")
    private String onlineStats;
    @HttpRename("projectCode")
    private String projectCode;

    @Override
    public String getApi() {
        return "/project/main/v2/queryProjectMacAddrDetails.as";
    }

    /**
     * isSelect is not part of the row data; it starts false and changes only through setSelect.
     */
    final public class Bean {
        private int chnlAddr;//通道地址
        private String mac;
        private String name;//设备名称
        private int number;
        private String onOffTime;//上下线时间
        private int onlineStats;//在线状态
        private String projectAddress;
        private String projectCode;
        private String projectName;
        private boolean stats;
        private String chnlTitle;//通道名称
        private boolean isSelect = false;

        // Returns the space-separated part at the given index, or "" for short or missing dates
        public String getTime(String date,int type){
            // For example, "a b" with type 1 gives "b" and with type 0 gives "a"; a string of
            // three or fewer characters returns "" before any split happens.
            if (date != null && date.length() > 3) {
                String[] split = date.split(" ");
                // type is used directly as the array index with no range check, so it must be
                // lower than the number of space-separated parts.
                return split[type];
            }
            return "";
        }

        public int getChnlAddr() {
            return chnlAddr;
        }

        public String getMac() {
            return mac;
        }

        public String getName() {
            return name;
        }

        public String getChnlTitle() {
            return chnlTitle;
        }

        public int getNumber() {
            return number;
        }

        public String getOnOffTime() {
            return onOffTime;
        }

        public int getOnlineStats() {
            return onlineStats;
        }

        public String getProjectAddress() {
            return projectAddress;
        }

        public String getProjectCode() {
            return projectCode;
        }

        public String getProjectName() {
            return projectName;
        }

        public boolean isStats() {
            return stats;
        }

        public boolean isSelect() {
            return isSelect;
        }

        public void setSelect(boolean select) {
            isSelect = select;
        }

    }
}
