/*
 * Builds the realtime alarm query and describes its response. The six request fields are set
 * through chained setters and sent under their @HttpRename names to the path from getApi. The
 * response Bean carries lastTime and lastId under the same names as the request fields, alongside
 * the list of alarms. Bean, AlarmList and ValueDescribe are non-static inner classes, so each
 * instance keeps a reference to the object enclosing it. Because every level is Serializable,
 * serializing an AlarmList also writes its enclosing Bean and RealAlarmData.
 */
package com.zalnovex.model;

import com.hjq.http.annotation.HttpRename;
import com.hjq.http.config.IRequestApi;

import java.io.Serializable;
import java.util.List;

/**
 * All six parameters are Strings, including stage and processStatus, and stay null until their
 * setters are called. No serialVersionUID is declared, so the JVM derives one from the class
 * shape.
 */
public class RealAlarmData implements IRequestApi, Serializable {

    @HttpRename("lastTime")
    private String lastTime;
    @HttpRename("lastId")
    private String lastId;
    @HttpRename("typeNumbers")
    private String typeNumbers;
    @HttpRename("projectCode")
    private String projectCode;
    @HttpRename("processStatus")
    private String processStatus;
    @HttpRename("stage")
    private String stage;

    /**
     * Each setter stores the value as given and returns this for chaining, e.g. new
     * RealAlarmData().setProjectCode(code).setLastId(id).
     */
    public RealAlarmData setLastTime(String lastTime) {
        this.lastTime = lastTime;
        return this;
    }

    public RealAlarmData setStage(String stage) {
        this.stage = stage;
        return this;
    }

    public RealAlarmData setTypeNumbers(String typeNumbers) {
        this.typeNumbers = typeNumbers;
        return this;
    }

    public RealAlarmData setLastId(String lastId) {
        this.lastId = lastId;
        return this;
    }

    public RealAlarmData setProcessStatus(String processStatus) {
        this.processStatus = processStatus;
        return this;
    }

    public RealAlarmData setProjectCode(String projectCode) {
        this.projectCode = projectCode;
        return this;
    }

    @Override
    public String getApi() {
        return "/project/main/v3/queryRealtimeAlarm.as";
    }

    /**
     * No serialVersionUID is declared in these nested classes either. Adding or removing a field
     * changes the computed one and makes earlier serialized copies unreadable.
     */
    public final class Bean implements Serializable {

        private String lastTime;
        private String lastId;
        private List<AlarmList> datalist;

        /**
         * Prints only lastTime and lastId. datalist is left out, so the output does not show how
         * many alarms arrived.
         */
        @Override
        public String toString() {
            return "Bean{" +
                    "lastTime='" + lastTime + '\'' +
                    ", lastId='" + lastId + '\'' +
                    '}';
        }

        public String getLastTime() {
            return lastTime;
        }

        public String getLastId() {
            return lastId;
        }

        public List<AlarmList> getDatalist() {
            return datalist;
        }

        /**
         * Among the server values, only stage has a setter, so code can change an alarm's stage in
         * place. select starts false and has a getter but no setter here.
         */
        public final class AlarmList implements Serializable {
            private String mac;
            private String address;
            private int classify;
            private int stage;//0预警1火警2故障3反馈4监管
            private String id;
            private String projectCode;
            private String projectName;
            private String linkman;
            private String linkmanTel;
            private String equipmentType;
            private String passTime;
            private String createTime;
            private String info;
            private String time;
            private String typeNumber;
            private String progress;
            private String channelTitle;
            private String chnlAddr;
            private String resId;
            private String macName;
            private ValueDescribe valueDescribe;
            private boolean select = false;

            /**
             * classify is an int but is printed inside quotes, e.g. classify='2'. Only four fields
             * appear in the output.
             */
            @Override
            public String toString() {
                return "AlarmList{" +
                        "mac='" + mac + '\'' +
                        ", address='" + address + '\'' +
                        ", classify='" + classify + '\'' +
                        ", equipmentType='" + equipmentType + '\'' +
                        '}';
            }

            /**
             * Every detail is a String, including value and threshold, so any numeric comparison
             * requires the caller to parse them first.
             */
            public final class ValueDescribe implements Serializable {
                private String threshold;
                private String value;
                private String unit;
                private String elecType;
                private String groundWire;
                private String occurTime;
                private String spd;

                public String getElecType() {
                    return elecType;
                }

                public String getThreshold() {
                    return threshold;
                }

                public String getUnit() {
                    return unit;
                }

                public String getValue() {
                    return value;
                }

                public String getGroundWire() {
                    return groundWire;
                }

                public String getOccurTime() {
                    return occurTime;
                }

                public String getSpd() {
                    return spd;
                }
            }

            /**
             * Null until a value has been assigned.
             */
            public ValueDescribe getValueDescribe() {
                return valueDescribe;
            }

            public String getAddress() {
                return address;
            }

            public String getChannelTitle() {
                return channelTitle;
            }

            public String getChnlAddr() {
                return chnlAddr;
            }

            public int getClassify() {
                return classify;
            }

            public String getCreateTime() {
                return createTime;
            }

            public String getEquipmentType() {
                return equipmentType;
            }

            public String getId() {
                return id;
            }

            public String getInfo() {
                return info;
            }

            public String getLinkman() {
                return linkman;
            }

            public String getLinkmanTel() {
                return linkmanTel;
            }

            public String getMac() {
                return mac;
            }

            public String getPassTime() {
                return passTime;
            }

            public String getProgress() {
                return progress;
            }

            public String getProjectCode() {
                return projectCode;
            }

            public String getProjectName() {
                return projectName;
            }

            public String getResId() {
                return resId;
            }

            public String getMacName() {
                return macName;
            }

            public int getStage() {
                return stage;
            }

            public void setStage(int stage) {
                this.stage = stage;
            }

            public String getTime() {
                return time;
            }

            public String getTypeNumber() {
                return typeNumber;
            }

            public boolean isSelect() {
                return select;
            }

            /**
             * Ignores the time field and works only on its argument. Null, or any string of three
             * characters or fewer, gives "". Otherwise the string is split on single spaces and
             * the part at index is returned. For "ab cd", index 0 gives "ab" and index 1 gives
             * "cd". An index past the last part, such as 2 here, throws
             * ArrayIndexOutOfBoundsException.
             */
            public String getTime(String times, int index) {
                if (times == null || times.length() <= 3) {
                    return "";
                }
                String[] splits = times.split(" ");
                return splits[index];
            }
        }
    }
}
