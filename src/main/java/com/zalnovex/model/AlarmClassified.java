/*
 * Builds a request for classified alarm statistics: three chained setters fill the parameters, and
 * getApi gives the path the request is sent to. The nested Bean describes the reply, grouping
 * alarm-type shares, handling figures, period comparisons and industry shares. Bean's four fields
 * have getters but no setters, so nothing in this class assigns them.
 */
package com.zalnovex.model;

import com.hjq.http.annotation.HttpRename;
import com.hjq.http.config.IRequestApi;

import java.util.List;

/*
    智慧消防-概览-警情分类统计
 */
public class AlarmClassified implements IRequestApi {
    /**
     * Each setter stores its value and returns this, so calls chain; for example, new
     * AlarmClassified().setOqp(a).setpCode(b).setDateType(c) builds one complete request.
     */
    public AlarmClassified setOqp(String oqp) {
        this.oqp = oqp;
        return this;
    }

    public AlarmClassified setpCode(String pCode) {
        this.pCode = pCode;
        return this;
    }

    public AlarmClassified setDateType(String dateType) {
        this.dateType = dateType;
        return this;
    }

    /**
     * Fixed request path, the same for every instance whatever the fields hold.
     */
    @Override
    public String getApi() {
        return "/project/main/v3/classifiedAlarmStatistics.as";
    }

    /*
        智慧消防/项目
     */
    @HttpRename("oqp1")
    private String oqp;
    /*
        项目编码
     */
    @HttpRename("projectCode")
    private String pCode;
    /*
        日期类型
     */
    @HttpRename("dateType")
    private String dateType;

    /**
     * Reply shape; the getters return the lists and arrays themselves, so a caller that edits them
     * edits this object.
     */
    public static final class Bean {
        //  报警分布
        private List<AlarmType> ratioOfAlert;
        //  报警数对比
        private PoliceHandling numberOfHandling;
        //  本年度、本月、改周报警/故障统计
        private AlarmAnalysis l2dCompare;
        //  行业分布：code、name、number
        private List<AlarmIndustry> ratioOfIndustry;

        public List<AlarmType> getRatioOfAlert() {
            return ratioOfAlert;
        }

        public PoliceHandling getNumberOfHandling() {
            return numberOfHandling;
        }

        public AlarmAnalysis getL2dCompare() {
            return l2dCompare;
        }

        public List<AlarmIndustry> getRatioOfIndustry() {
            return ratioOfIndustry;
        }

        /**
         * One industry entry, whose count sits one level down in others rather than on the entry
         * itself; as a non-static class it needs an enclosing Bean to exist.
         */
        public final class AlarmIndustry {
            private String code;
            private String name;
            private others others;

            /**
             * others has no toString of its own, so it prints as the default Object text.
             */
            @Override
            public String toString() {
                return "AlarmIndustry{" +
                        "code='" + code + '\'' +
                        ", name='" + name + '\'' +
                        ", other=" + others +
                        '}';
            }

            public String getCode() {
                return code;
            }

            public String getName() {
                return name;
            }

            public others getOthers() {
                return others;
            }

            /**
             * Holds the industry count as a String; setNumber lets a caller overwrite it in place.
             */
            public final class others {
                private String number;

                public String getNumber() {
                    return number;
                }

                public void setNumber(String number) {
                    this.number = number;
                }
            }
        }

        /**
         * Holds two string arrays, alarm and warn; no length relation between them is enforced
         * here.
         */
        public final class AlarmAnalysis {
            private String[] alarm;
            private String[] warn;

            public String[] getWarn() {
                return warn;
            }

            public String[] getAlarm() {
                return alarm;
            }
        }

        public final class PoliceHandling {
            private String[] alarmProcess;
            private String processRatio;

            /**
             * Lists only processRatio; alarmProcess is left out of the text.
             */
            @Override
            public String toString() {
                return "numberOfHandling{" +
                        "processRatio='" + processRatio + '\'' +
                        '}';
            }

            public String getProcessRatio() {
                return processRatio;
            }

            public String[] getAlarmProcess() {
                return alarmProcess;
            }
        }

        /**
         * Static, unlike its siblings, so it can be built on its own through the constructor. This
         * is not the top-level com.zalnovex.model.AlarmType; inside this file the simple name means
         * this one.
         */
        public static class AlarmType {
            /**
             * No constructor or setter writes this field, so it stays null on objects built with
             * the two-argument constructor, and toString omits it.
             */
            private String typeNumber;

            /**
             * Builds an entry from a count and a label; for example, new AlarmType(5, label) gives
             * getNumber() 5 and getInfo() label.
             */
            public AlarmType(int number, String info) {
                this.number = number;
                this.info = info;
            }

            @Override
            public String toString() {
                return "AlarmType{" +
                        "number=" + number +
                        ", info='" + info + '\'' +
                        '}';
            }

            /*
                返回警情数值
             */
            private int number;
            /*
                返回警情类型
             */
            private String info;

            public int getNumber() {
                return number;
            }

            public String getTypeNumber() {
                return typeNumber;
            }

            public String getInfo() {
                return info;
            }
        }
    }
}
