/*
 * Describes one paged query to the boxes endpoint and the shape of each box it returns. Callers
 * chain the setters. Each setter stores one value and returns the same instance. The HTTP library
 * reads the fields under their @HttpRename names and sends them to the path from getApi. Bean
 * holds one returned box, with Other nested inside it for the data of other devices. Of Bean's
 * fields, only isSelect, isChoose, icon, txtonline and countAddr have setters, so these are the
 * ones code can change after the response is read.
 */
package com.zalnovex.model;

import com.hjq.http.annotation.HttpRename;
import com.hjq.http.config.IRequestApi;

public class QueryBoxes implements IRequestApi {

    /**
     * pageNo is an int, so an unset page is 0 rather than absent. Every other parameter is a
     * String that stays null until its setter is called.
     */
    @HttpRename("pageNo")
    private int pageNo;
    @HttpRename("pageSize")
    private String pageSize;
    @HttpRename("projectCode")
    private String projectCode;
    @HttpRename("build")
    private String build;
    @HttpRename("unit")
    private String unit;
    @HttpRename("key")
    private String key;
    @HttpRename("status")
    private String status;
    @HttpRename("equipmentTypes")
    private String equipmentTypes;
    @HttpRename("nodeId")
    private String nodeId;

    /**
     * Returns this so calls can be chained, e.g. new QueryBoxes().setPageNo(1).setPageSize("20").
     * The other setters here follow the same pattern.
     */
    public QueryBoxes setPageNo(int pageNo) {
        this.pageNo = pageNo;
        return this;
    }

    public QueryBoxes setPageSize(String pageSize) {
        this.pageSize = pageSize;
        return this;
    }

    public QueryBoxes setProjectCode(String projectCode) {
        this.projectCode = projectCode;
        return this;
    }

    public QueryBoxes setBuild(String build) {
        this.build = build;
        return this;
    }

    public QueryBoxes setUnit(String unit) {
        this.unit = unit;
        return this;
    }

    public QueryBoxes setStatus(String status) {
        this.status = status;
        return this;
    }

    public QueryBoxes setKey(String key) {
        this.key = key;
        return this;
    }

    public QueryBoxes setEquipmentTypes(String equipmentTypes) {
        this.equipmentTypes = equipmentTypes;
        return this;
    }

    public QueryBoxes setNodeId(String nodeId) {
        this.nodeId = nodeId;
        return this;
    }

    /**
     * Only a relative path; the host is not part of this value.
     */
    @Override
    public String getApi() {
        return "/project/main/query/boxes.as";
    }


    /**
     * Bean is a non-static inner class, so by Java rules each instance holds a reference to an
     * enclosing QueryBoxes. isSelect and isChoose both start false and are separate flags with
     * their own setters, so setting one leaves the other unchanged. others stays null until nested
     * device data is assigned.
     */
    public final class Bean {
        //状态
        private String status;
        //状态描述
        private String statusCnString;
        //MAC
        private String mac;
        //是否在线
        private int online;
        // 名称
        private String name;
        //设备类型
        private int equipmentType;
        //第几栋
        private String build;
        //第几单元
        private String unit;
        //第几室
        private String room;
        //开始时间
        private String startDate;
        //项目code
        private String projectCode;
        //电箱型号
        private int countAddr;
        //选中
        private boolean isSelect = false;
        //选择
        private boolean isChoose = false;
        //在线描述
        private String txtonline;
        //图标（0-离线灰色，1-故障：紫色，2：火警灰色，3：屏蔽灰色，4：正常蓝色）
        private int icon;

        //其他设备的信息
        private Other others;


        /**
         * Other is an inner class of Bean, so each instance is tied to an enclosing Bean. It has
         * getters only and no setters.
         */
        public final class Other {
            //是否在线
            private int online;
            //回路数量
            private int countAddr;
            // 更新时间
            private String onlineTime;
            //名称
            private String type;
            //版本
            private String version;
            //告警信息
            private String alarmInfo;

            public int getOnline() {
                return online;
            }

            public int getCountAddr() {
                return countAddr;
            }

            public String getOnlineTime() {
                return onlineTime;
            }

            public String getType() {
                return type;
            }

            public String getVersion() {
                return version;
            }

            public String getAlarmInfo() {
                return alarmInfo;
            }
        }

        public int getOnline() {
            return online;
        }

        public int getCountAddr() {
            return countAddr;
        }

        /**
         * Overwriting countAddr replaces the value the object was filled with for the rest of this
         * object's life.
         */
        public void setCountAddr(int countAddr) {
            this.countAddr = countAddr;
        }

        public int getEquipmentType() {
            return equipmentType;
        }

        public String getMac() {
            return mac;
        }

        public String getName() {
            return name;
        }

        public String getProjectCode() {
            return projectCode;
        }

        public String getStatus() {
            return status;
        }

        public String getStartDate() {
            return startDate;
        }

        public String getStatusCnString() {
            return statusCnString;
        }

        public String getBuild() {
            return build;
        }

        public String getUnit() {
            return unit;
        }

        public String getRoom() {
            return room;
        }

        /**
         * Returns null when no nested device data has been assigned.
         */
        public Other getOthers() {
            return others;
        }

        public String getTxtonline() {
            return txtonline;
        }

        public void setTxtonline(String txtonline) {
            this.txtonline = txtonline;
        }

        public int getIcon() {
            return icon;
        }

        public void setIcon(int icon) {
            this.icon = icon;
        }

        /**
         * Defaults to false. isChoose is stored separately and setSelect does not touch it.
         */
        public boolean isSelect() {
            return isSelect;
        }

        public void setSelect(boolean select) {
            isSelect = select;
        }

        public boolean isChoose() {
            return isChoose;
        }

        public void setChoose(boolean choose) {
            isChoose = choose;
        }
    }
    

}
