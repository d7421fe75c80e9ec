/*
 * Builds a paged project query by area and a single code-or-name search term. It describes each
 * project with its place names, coordinates and a nested block of alarm and device counts. It uses
 * the same path as ProjectListData; the two differ in their search key and in the type of pageNo.
 * Setters return this for chaining, and Bean and OtherData are read-only, filled by field name.
 */
package com.zalnovex.model;

import com.hjq.http.annotation.HttpRename;
import com.hjq.http.config.IRequestApi;

/**
 * 项目汇总信息请求
 */
public class ProjectTotalData implements IRequestApi {

    public ProjectTotalData setProvinceId(String provinceId) {
        this.provinceId = provinceId;
        return this;
    }

    public ProjectTotalData setCityId(String cityId) {
        this.cityId = cityId;
        return this;
    }

    public ProjectTotalData setCountyId(String countyId) {
        this.countyId = countyId;
        return this;
    }


    /**
     * pageNo is an int and reads 0 when never set, whereas pageSize is a String and stays null.
     */
    public ProjectTotalData setPageNo(int pageNo) {
        this.pageNo = pageNo;
        return this;
    }

    public ProjectTotalData setPageSize(String pageSize) {
        this.pageSize = pageSize;
        return this;
    }

    /**
     * The term is sent under the key codeOrName exactly as given, with no trimming or checks here.
     */
    public ProjectTotalData setCodeOrName(String codeOrName) {
        this.codeOrName = codeOrName;
        return this;
    }

    @HttpRename("provinceId")
    private String provinceId;
    @HttpRename("cityId")
    private String cityId;
    @HttpRename("countyId")
    private String countyId;
    @HttpRename("pageNo")
    private int pageNo;
    @HttpRename("pageSize")
    private String pageSize;
    @HttpRename("codeOrName")
    private String codeOrName;

    @Override
    public String getApi() {
        return "/project/main/v3/queryProjectDetails.as";
    }

    final public class Bean {
        private String cityName;               //'市名称',
        private String countyName;              //'县名称',
        private String street;                 //'街道',
        /**
         * The project code is read under its own name, code, with no SerializedName mapping like
         * ProjectListData's pCode.
         */
        private String code;
        private String name;
        private String createTime;
        /**
         * Coordinates read 0.0 when the reply leaves them out.
         */
        private double latitude;
        private double longitude;
        private OtherData others;       //额外信息

        /**
         * provinceName is declared apart from cityName and countyName but is filled the same way.
         */
        private String provinceName;

        public String getCityName() {
            return cityName;
        }

        public String getCountyName() {
            return countyName;
        }

        public String getCode() {
            return code;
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

        public String getName() {
            return name;
        }

        public String getProvinceName() {
            return provinceName;
        }

        public String getStreet() {
            return street;
        }

        /**
         * getOthers returns null when the reply had no others block; check it before reading
         * counts.
         */
        public OtherData getOthers() {
            return others;
        }



        /**
         * 额外信息
         */
        public final class OtherData {

            /**
             * These are the same count and rate fields as in ProjectListData's Other, all Strings
             * that need parsing before arithmetic; unlike that class, this one does not implement
             * Serializable.
             */
            private String address;               // 地址
            private String totalAlarmNum;   // 总的报警数量
            private String todayTotalAlarmNum;//今日报警数量
            private String alarmProcessedNum;//已处理报警数量
            private String alarmUnprocessedNum;//未处理报警数量
            private String alarmProcessedRate;//报警处理率
            private String totalBoxNum;//设备总数量
            private String totalBoxOnlineNum;//在线数量
            private String boxOnlineRate;//在线率
            private String maintainNum;//日常维护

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
