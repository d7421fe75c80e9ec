/*
 * Holds a linkage in two shapes: flat lists of trigger conditions and actions, and the same kinds
 * of items grouped by mac in hash maps. It also holds the Scene header. Condition and Action carry
 * server ids and timestamps alongside their editable fields. ConditionPost11 and ConditionPosts
 * are slimmer upload forms in which every field is marked @Expose. In Action, only actionType,
 * addrs, alarmTypeNo and mac are marked. Scene holds the name, status, frequency, time ranges and
 * weekday.
 */
package com.zalnovex.model;

import com.google.gson.annotations.Expose;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 联动详情：触发条件、执行动作和联动本身；hash*为按mac分组的条件和动作
 */
public class CbSceneDetail implements Serializable {
    /**
     * Both start empty rather than null. setConditions and setActions replace the list object, so
     * a reference obtained earlier no longer reflects this detail.
     */
    private List<Condition> conditions = new ArrayList<>();
    private List<Action> actions = new ArrayList<>();
    /**
     * Keyed by mac. Nothing in this class keeps the maps in step with the flat lists, so whoever
     * fills one must also fill the other.
     */
    private HashMap<String, List<Condition>> hashConditions = new HashMap<>();
    private HashMap<String, List<Action>> hashActions = new HashMap<>();
    /**
     * Null until setScene is called.
     */
    private Scene scene;

    public List<Condition> getConditions() {
        return conditions;
    }

    public void setConditions(List<Condition> conditions) {
        this.conditions = conditions;
    }

    public List<Action> getActions() {
        return actions;
    }

    public void setActions(List<Action> actions) {
        this.actions = actions;
    }

    /**
     * Returns the live map, so callers add per-mac lists to it directly.
     */
    public HashMap<String, List<Condition>> getHashConditions() {
        return hashConditions;
    }

    public void setHashConditions(HashMap<String, List<Condition>> hashConditions) {
        this.hashConditions = hashConditions;
    }

    public HashMap<String, List<Action>> getHashActions() {
        return hashActions;
    }

    public void setHashActions(HashMap<String, List<Action>> hashActions) {
        this.hashActions = hashActions;
    }

    public Scene getScene() {
        return scene;
    }

    public void setScene(Scene scene) {
        this.scene = scene;
    }

    /**
     * 触发条件
     */
    public static class Condition implements Serializable {
        /**
         * id, resId and sceneId are longs; resId and sceneId can be set but not read in this
         * class.
         */
        private long id;
        private long resId;
        private long sceneId;
        /** 线路地址，以","分隔 */
        private String addrs;
        /**
         * calcType, compType, typeNumber, elecType and logicType are plain ints and are 0 when
         * unset.
         */
        private int calcType;
        private int compType;
        private int typeNumber;
        private int elecType;
        private int status;
        private int logicType;
        /**
         * compValue is kept as a string, not a number.
         */
        private String compValue;
        private String createTime;
        private String updateTime;
        private String mac;
        /** 修改前的mac */
        private String oldMac;
        private String macName;
        private String equipmentType;
        private String title;

        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }

        public void setResId(long resId) {
            this.resId = resId;
        }

        public void setSceneId(long sceneId) {
            this.sceneId = sceneId;
        }

        public String getAddrs() {
            return addrs;
        }

        public void setAddrs(String addrs) {
            this.addrs = addrs;
        }

        public int getCalcType() {
            return calcType;
        }

        public void setCalcType(int calcType) {
            this.calcType = calcType;
        }

        public int getCompType() {
            return compType;
        }

        public void setCompType(int compType) {
            this.compType = compType;
        }

        public int getTypeNumber() {
            return typeNumber;
        }

        public void setTypeNumber(int typeNumber) {
            this.typeNumber = typeNumber;
        }

        public int getElecType() {
            return elecType;
        }

        public void setElecType(int elecType) {
            this.elecType = elecType;
        }

        /**
         * status, createTime and updateTime have setters but no getters here.
         */
        public void setStatus(int status) {
            this.status = status;
        }

        public int getLogicType() {
            return logicType;
        }

        public void setLogicType(int logicType) {
            this.logicType = logicType;
        }

        public String getCompValue() {
            return compValue;
        }

        public void setCompValue(String compValue) {
            this.compValue = compValue;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        public String getMac() {
            return mac;
        }

        public void setMac(String mac) {
            this.mac = mac;
        }

        public String getOldMac() {
            return oldMac;
        }

        public void setOldMac(String oldMac) {
            this.oldMac = oldMac;
        }

        public String getMacName() {
            return macName;
        }

        public void setMacName(String macName) {
            this.macName = macName;
        }

        public String getEquipmentType() {
            return equipmentType;
        }

        public void setEquipmentType(String equipmentType) {
            this.equipmentType = equipmentType;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }

    /**
     * 提交的阈值条件（设备类型1、2、11、14）
     */
    public static class ConditionPost11 {
        @Expose
        private int calcType;
        @Expose
        private String addrs;
        @Expose
        private int compType;
        @Expose
        private int elecType;
        @Expose
        private int logicType;
        @Expose
        private String compValue;
        @Expose
        private String mac;

        public void setCalcType(int calcType) {
            this.calcType = calcType;
        }

        public void setAddrs(String addrs) {
            this.addrs = addrs;
        }

        public void setCompType(int compType) {
            this.compType = compType;
        }

        public void setElecType(int elecType) {
            this.elecType = elecType;
        }

        public void setLogicType(int logicType) {
            this.logicType = logicType;
        }

        public void setCompValue(String compValue) {
            this.compValue = compValue;
        }

        public void setMac(String mac) {
            this.mac = mac;
        }
    }

    /**
     * 提交的报警类型条件
     */
    public static class ConditionPosts {
        @Expose
        private int logicType;
        @Expose
        private String mac;
        @Expose
        private int typeNumber;

        public void setLogicType(int logicType) {
            this.logicType = logicType;
        }

        public void setMac(String mac) {
            this.mac = mac;
        }

        public void setTypeNumber(int typeNumber) {
            this.typeNumber = typeNumber;
        }
    }

    /**
     * 执行动作；带@Expose的字段会提交给服务器
     */
    public static class Action implements Serializable {
        private long id;
        private long resId;
        private long sceneId;
        @Expose
        private String actionType;
        @Expose
        private String addrs;
        @Expose
        private int alarmTypeNo;
        @Expose
        private String mac;
        private String oldMac;
        private String macName;
        private String title;
        private int status;
        private String createTime;
        private String updateTime;

        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }

        public void setResId(long resId) {
            this.resId = resId;
        }

        public void setSceneId(long sceneId) {
            this.sceneId = sceneId;
        }

        public String getActionType() {
            return actionType;
        }

        public void setActionType(String actionType) {
            this.actionType = actionType;
        }

        public String getAddrs() {
            return addrs;
        }

        public void setAddrs(String addrs) {
            this.addrs = addrs;
        }

        public int getAlarmTypeNo() {
            return alarmTypeNo;
        }

        public void setAlarmTypeNo(int alarmTypeNo) {
            this.alarmTypeNo = alarmTypeNo;
        }

        public String getMac() {
            return mac;
        }

        public void setMac(String mac) {
            this.mac = mac;
        }

        public String getOldMac() {
            return oldMac;
        }

        public void setOldMac(String oldMac) {
            this.oldMac = oldMac;
        }

        public String getMacName() {
            return macName;
        }

        public void setMacName(String macName) {
            this.macName = macName;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }
    }

    /**
     * 联动本身
     */
    public static class Scene implements Serializable {
        private long id;
        private long staffId;
        private int status;
        private int exeFrequency;
        private String name;
        /**
         * timeRanges and weekday are free strings; this class does not check their format.
         */
        private String timeRanges;
        private String remark;
        private String resCode;
        private String weekday;
        private String createTime;
        private String updateTime;

        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }

        /**
         * staffId, status, exeFrequency, remark, resCode, weekday and the timestamps have setters
         * but no getters here.
         */
        public void setStaffId(long staffId) {
            this.staffId = staffId;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setExeFrequency(int exeFrequency) {
            this.exeFrequency = exeFrequency;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getTimeRanges() {
            return timeRanges;
        }

        public void setTimeRanges(String timeRanges) {
            this.timeRanges = timeRanges;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public void setResCode(String resCode) {
            this.resCode = resCode;
        }

        public void setWeekday(String weekday) {
            this.weekday = weekday;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }
    }
}
