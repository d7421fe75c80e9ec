/*
 * Builds the request for every project under a province, city and county, optionally filtered by
 * alarm state, and describes each returned project. Setters return this for chaining, and each
 * field is sent under its annotated key. Bean carries the project code, name, coordinates and
 * industry code, plus a local selection flag.
 */
package com.zalnovex.model;

import com.hjq.http.annotation.HttpRename;
import com.hjq.http.config.IRequestApi;

public class ProjectAllData implements IRequestApi {

    public ProjectAllData setProvinceId(String provinceId) {
        this.provinceId = provinceId;
        return this;
    }

    public ProjectAllData setCityId(String cityId) {
        this.cityId = cityId;
        return this;
    }

    public ProjectAllData setCountyId(String countyId) {
        this.countyId = countyId;
        return this;
    }

    /**
     * statsAlarm is a String, so the filter value is sent exactly as the caller gives it and stays
     * null until set.
     */
    public ProjectAllData setStatsAlarm(String statsAlarm) {
        this.statsAlarm = statsAlarm;
        return this;
    }

    @HttpRename("provinceId")
    private String provinceId;
    @HttpRename("cityId")
    private String cityId;
    @HttpRename("countyId")
    private String countyId;
    @HttpRename("statsAlarm")
    private String statsAlarm;

    @Override
    public String getApi() {
        return "/project/main/loadAllHoldingProject.as";
    }

    /**
     * latitude and longitude are doubles and read 0.0 when absent, which cannot be told apart from
     * a real zero coordinate.
     */
    final public class Bean {
        private int number;
        private String projectCode;
        private String projectName;
        private double latitude;
        private double longitude;
        private String industryCode;

        private boolean isSelect;

        @Override
        public String toString() {
            // toString leaves out isSelect, so two Beans that differ only in selection print the
            // same.
            return "Bean{" +
                    "number=" + number +
                    ", projectCode='" + projectCode + '\'' +
                    ", projectName='" + projectName + '\'' +
                    ", latitude=" + latitude +
                    ", longitude=" + longitude +
                    ", industryCode='" + industryCode + '\'' +
                    '}';
        }

        public int getNumber() {
            return number;
        }


        public String getProjectCode() {
            return projectCode;
        }


        public String getProjectName() {
            return projectName;
        }


        public double getLatitude() {
            return latitude;
        }

        public double getLongitude() {
            return longitude;
        }


        public String getIndustryCode() {
            return industryCode;
        }


        public boolean isSelect() {
            return isSelect;
        }

        public void setSelect(boolean select) {
            isSelect = select;
        }
    }
}
