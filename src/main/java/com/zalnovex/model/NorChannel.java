/*
 * Builds the request that fetches the circuits on one device by MAC, and also serves as a single
 * circuit record whose limits are held as text. Bean is the numeric form of a circuit: it holds
 * the same limits and statuses as ints, and its unit sits in a nested Other. Both forms have
 * setters for limits and statuses, and nothing here converts between the two forms.
 */
package com.zalnovex.model;

import com.hjq.http.annotation.HttpRename;
import com.hjq.http.config.IRequestApi;

public class NorChannel implements IRequestApi {


    /**
     * setMac returns this for chaining; mac is the only field here that carries an annotation
     * naming a request key.
     */
    public NorChannel setMac(String mac) {
        this.mac = mac;
        return this;
    }

    @HttpRename("mac")
    private String mac;

    /** 配置界面使用的一条回路（旧接口），限值以文字保存 */
    private int loopType;
    /**
     * In this text form loopAddr is a String, while Bean keeps it as an int. The int fields
     * loopType, dataCategory, loopStatus and tripStatus read 0 when unset.
     */
    private String loopAddr;
    private int dataCategory;
    private String detectValue;
    /**
     * The limit fields are Strings, so their setters accept any text, including values that don't
     * parse as numbers, and nothing checks them here. The spelling alarmUpperLimt is shared by the
     * field, its getter and setter, and Bean's matching members.
     */
    private String alarmUpperLimt;
    private String alarmLowerLimit;
    private String tripUpperLimit;
    private int loopStatus;
    private int tripStatus;
    private String unit;

    public int getLoopType() {
        return loopType;
    }

    public String getLoopAddr() {
        return loopAddr;
    }

    public int getDataCategory() {
        return dataCategory;
    }

    public String getDetectValue() {
        return detectValue;
    }

    public void setDetectValue(String detectValue) {
        this.detectValue = detectValue;
    }

    public String getAlarmUpperLimt() {
        return alarmUpperLimt;
    }

    public void setAlarmUpperLimt(String alarmUpperLimt) {
        this.alarmUpperLimt = alarmUpperLimt;
    }

    public String getAlarmLowerLimit() {
        return alarmLowerLimit;
    }

    public void setAlarmLowerLimit(String alarmLowerLimit) {
        this.alarmLowerLimit = alarmLowerLimit;
    }

    public String getTripUpperLimit() {
        return tripUpperLimit;
    }

    public void setTripUpperLimit(String tripUpperLimit) {
        this.tripUpperLimit = tripUpperLimit;
    }

    public int getLoopStatus() {
        return loopStatus;
    }

    public void setLoopStatus(int loopStatus) {
        this.loopStatus = loopStatus;
    }

    public int getTripStatus() {
        return tripStatus;
    }

    public void setTripStatus(int tripStatus) {
        this.tripStatus = tripStatus;
    }

    /**
     * unit has a getter but no setter, so it cannot be changed once filled.
     */
    public String getUnit() {
        return unit;
    }

    @Override
    public String getApi() {
        return "/norChannel/queryNorChannelByMac.as";
    }

    /**
     * Bean stores every measured value and limit as an int, so fractional values cannot be held.
     * alarmValue exists only in this form, not in the text form.
     */
    final public class Bean {



        /**
         * id and mac are Bean's only String fields. loopAddr has a getter but no setter, unlike
         * the other numeric fields.
         */
        private String id;//id
        private String mac;//设备mac
        private int tripStatus;//断开状态
        private int loopAddr;//通道地址
        private int dataCategory;//数据分类
        private int detectValue;//检测数值
        private int alarmValue;//报警值
        private int alarmLowerLimit;//告警下限
        private int tripUpperLimit;//断开上限
        private int loopType;//回路类型
        private int loopStatus;//回路状态
        private int alarmUpperLimt;//告警上限

        private Other others;

        public String getId() {
            return id;
        }

        public String getMac() {
            return mac;
        }

        public int getAlarmLowerLimit() {
            return alarmLowerLimit;
        }

        public void setAlarmLowerLimit(int alarmLowerLimit) {
            this.alarmLowerLimit = alarmLowerLimit;
        }

        public int getAlarmUpperLimt() {
            return alarmUpperLimt;
        }

        public void setAlarmUpperLimt(int alarmUpperLimt) {
            this.alarmUpperLimt = alarmUpperLimt;
        }

        public int getAlarmValue() {
            return alarmValue;
        }

        public void setAlarmValue(int alarmValue) {
            this.alarmValue = alarmValue;
        }

        public int getTripStatus() {
            return tripStatus;
        }

        public void setTripStatus(int tripStatus) {
            this.tripStatus = tripStatus;
        }

        public int getTripUpperLimit() {
            return tripUpperLimit;
        }

        public void setTripUpperLimit(int tripUpperLimit) {
            this.tripUpperLimit = tripUpperLimit;
        }

        public int getDataCategory() {
            return dataCategory;
        }

        public void setDataCategory(int dataCategory) {
            this.dataCategory = dataCategory;
        }

        public int getDetectValue() {
            return detectValue;
        }

        public void setDetectValue(int detectValue) {
            this.detectValue = detectValue;
        }

        public int getLoopAddr() {
            return loopAddr;
        }

        public int getLoopStatus() {
            return loopStatus;
        }

        public void setLoopStatus(int loopStatus) {
            this.loopStatus = loopStatus;
        }

        public int getLoopType() {
            return loopType;
        }

        public void setLoopType(int loopType) {
            this.loopType = loopType;
        }

        /**
         * Other holds only the unit, so reading it takes getOthers().getUnit(). getOthers()
         * returns null when the block was absent.
         */
        public class Other {
            private String unit;

            public String getUnit() {
                return unit;
            }
        }

        public Other getOthers() {
            return others;
        }
    }

}
