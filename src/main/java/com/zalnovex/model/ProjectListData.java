/*
 * Builds a paged project search by area and project name, and describes each returned project with
 * its alarm and device counts. It calls the same path as ProjectTotalData but filters by
 * projectName where that class uses codeOrName. It also sends pageNo as a String where that class
 * uses an int. Setters return this for chaining, and each field is sent under its annotated key.
 */
package com.zalnovex.model;

import com.google.gson.annotations.SerializedName;
import com.hjq.http.annotation.HttpRename;
import com.hjq.http.config.IRequestApi;

import java.io.Serializable;

public class ProjectListData implements IRequestApi {

    public ProjectListData setProvinceId(String provinceId) {
        this.provinceId = provinceId;
        return this;
    }

    public ProjectListData setCityId(String cityId) {
        this.cityId = cityId;
        return this;
    }

    public ProjectListData setCountyId(String countyId) {
        this.countyId = countyId;
        return this;
    }

    public ProjectListData setProjectName(String projectName) {
        this.projectName = projectName;
        return this;
    }

    /**
     * pageNo and pageSize are Strings here, so the caller supplies them as text, for example "1"
     * and "20".
     */
    public ProjectListData setPageNo(String pageNo) {
        this.pageNo = pageNo;
        return this;
    }

    public ProjectListData setPageSize(String pageSize) {
        this.pageSize = pageSize;
        return this;
    }

    @HttpRename("provinceId")
    private String provinceId;
    @HttpRename("cityId")
    private String cityId;
    @HttpRename("countyId")
    private String countyId;
    @HttpRename("projectName")
    private String projectName;
    @HttpRename("pageNo")
    private String pageNo;
    @HttpRename("pageSize")
    private String pageSize;

    @Override
    public String getApi() {
        return "/project/main/v3/queryProjectDetails.as";
    }

    final public class Bean implements Serializable {
        /**
         * Gson's SerializedName maps the reply key "code" to pCode, so the Java name can change
         * without affecting parsing. Note that the getter is spelled getpCode, with a lowercase p.
         */
        @SerializedName("code")
        private String pCode;
        private String name;
        private String createTime;
        private double latitude;
        private double longitude;
        private Other others;

        /**
         * isOpen starts false and changes only through setOpen, or if a reply carries an isOpen
         * key; it is local state kept beside the reply fields.
         */
        private boolean isOpen = false;

        public String getName() {
            return name;
        }

        public String getpCode() {
            return pCode;
        }

        public String getCreateTime() {
            return createTime;
        }

        public double getLatitude() {
            return latitude;
        }

        public double getLongitude() {
            return longitude;
        }

        /**
         * getOthers returns null when the reply had no others block, so check it before reading
         * counts.
         */
        public Other getOthers() {
            return others;
        }

        public boolean isOpen() {
            return isOpen;
        }

        public void setOpen(boolean open) {
            isOpen = open;
        }

        // 其他信息
        final public class Other implements Serializable {
            /**
             * All counts and rates arrive as Strings, so arithmetic on them needs parsing first,
             * and a missing value is null rather than 0.
             */
            private String totalAlarmNum;         // 总的报警数量
            private String todayTotalAlarmNum;    // 今日报警数量
            private String alarmProcessedNum;     // 已处理报警数量
            private String alarmUnprocessedNum;   // 未处理报警数量
            private String alarmProcessedRate;    // 报警处理率
            private String totalBoxNum;           // 设备总数量
            private String totalBoxOnlineNum;     // 在线数量
            private String boxOnlineRate;         // 在线率
            private String maintainNum;           // 日常维护
            private String address;

            public String getAddress() {
                return address;
            }

            public String getAlarmProcessedNum() {
                return alarmProcessedNum;
            }

            public String getAlarmProcessedRate() {
                return alarmProcessedRate;
            }

            public String getAlarmUnprocessedNum() {
                return alarmUnprocessedNum;
            }

            public String getBoxOnlineRate() {
                return boxOnlineRate;
            }

            public String getMaintainNum() {
                return maintainNum;
            }

            public String getTodayTotalAlarmNum() {
                return todayTotalAlarmNum;
            }

            public String getTotalAlarmNum() {
                return totalAlarmNum;
            }

            public String getTotalBoxNum() {
                return totalBoxNum;
            }

            public String getTotalBoxOnlineNum() {
                return totalBoxOnlineNum;
            }
        }
    }
}
