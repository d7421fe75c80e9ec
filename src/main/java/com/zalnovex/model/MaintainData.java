/*
 * Builds a paged query for maintenance records, filtered by date, date type, MAC and project code,
 * and describes each returned record. Setters return this for chaining, and every field is sent
 * under the key in its annotation. Bean has getters only, and its toString prints just mac, addres
 * and projectName.
 */
package com.zalnovex.model;

import com.hjq.http.annotation.HttpRename;
import com.hjq.http.config.IRequestApi;

/**
 * 维护信息请求*/
public class MaintainData implements IRequestApi {
    /**
     * dateType and page are ints and read 0 when not set; the other filters are Strings and stay
     * null.
     */
    public MaintainData setDateType(int dateType) {
        this.dateType = dateType;
        return this;
    }

    public MaintainData setDate(String date) {
        this.date = date;
        return this;
    }

    public MaintainData setMac(String mac) {
        this.mac = mac;
        return this;
    }

    public MaintainData setProjectCode(String projectCode) {
        this.projectCode = projectCode;
        return this;
    }

    public MaintainData setPage(int page) {
        this.page = page;
        return this;
    }

    public MaintainData setRows(String rows) {
        this.rows = rows;
        return this;
    }

    @HttpRename("dateType")
    private int dateType;
    @HttpRename("date")
    private String date;
    @HttpRename("mac")
    private String mac;
    @HttpRename("projectCode")
    private String projectCode;
    @HttpRename("page")
    private int page;
    @HttpRename("rows")
    private String rows;

    @Override
    public String getApi() {
        return "/maintenance/listMaintenance.as";
    }

    /**
     * This record is read-only from outside. id is a boxed Long, so it is null rather than 0 when
     * the reply leaves it out.
     */
    final public class Bean {

        /**
         * The field is filled by matching the reply key exactly, so renaming it would leave the
         * value null.
         */
        private String addres;
        private String handledResult;//处理结果
        private String handlerName;//维护人员
        private Long id;
        private String mac;
        private String maintenanceContent;//维护内容
        private String maintenanceTime;//维护时间
        private String projectCode;
        private String projectName;//项目名称
        private String telephone;//电话

        public String getAddres() {
            return addres;
        }

        public String getHandledResult() {
            return handledResult;
        }

        public String getHandlerName() {
            return handlerName;
        }

        public Long getId() {
            return id;
        }

        public String getMac() {
            return mac;
        }

        public String getMaintenanceContent() {
            return maintenanceContent;
        }

        public String getMaintenanceTime() {
            return maintenanceTime;
        }

        public String getProjectCode() {
            return projectCode;
        }

        public String getProjectName() {
            return projectName;
        }

        public String getTelephone() {
            return telephone;
        }

        @Override
        public String toString() {
            // The output is labelled "AlarmList" and leaves out all fields except mac, addres and
            // projectName, so log lines stay short.
            return "AlarmList{" +
                    "mac='" + mac + '\'' +
                    ", addres='" + addres + '\'' +
                    ", projectName='" + projectName + '\'' +
                    '}';
        }
    }

}
