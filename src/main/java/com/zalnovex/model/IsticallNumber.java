/*
 * Acts as an IRequestApi request object whose getApi supplies the path of the statistics request.
 * Its five String fields can also hold counts. The nested Bean carries a fuller set: alarm,
 * warning, online and offline counts for devices and addresses, plus project and mac totals. Every
 * count is a String, so numeric use needs parsing.
 */
package com.zalnovex.model;

import com.hjq.http.config.IRequestApi;

public class IsticallNumber implements IRequestApi {
    /** 旧界面直接用本类保存统计数，请求不带这些字段（为null时不提交） */
    private String allTotalAlarm;
    /**
     * The outer class declares only getters, so nothing inside it assigns these fields.
     */
    private String totalAlarm;
    private String totalOnline;
    private String totalProject;
    private String totalMac;

    public String getAllTotalAlarm() {
        return allTotalAlarm;
    }

    public String getTotalAlarm() {
        return totalAlarm;
    }

    public String getTotalOnline() {
        return totalOnline;
    }

    public String getTotalProject() {
        return totalProject;
    }

    public String getTotalMac() {
        return totalMac;
    }

    @Override
    public String getApi() {
        // Returns a fixed path with no host or query part.
        return "/project/main/v3/statisticalNumber.as";
    }

    /**
     * An inner class, not static, so each Bean instance belongs to an enclosing IsticallNumber
     * instance.
     */
    public final class Bean {
        private String allTotalAlarm;
        private String totalAlarm;
        private String totalOnline;
        private String totalOffline;
        private String totalOnlineAddr;
        private String totalOfflineAddr;
        private String totalProject;
        private String totalAddr;
        private String totalMac;
        private String totalWarn;

        @Override
        public String toString() {
            // Prints only totalProject, totalOnline, totalAlarm, allTotalAlarm and totalMac,
            // leaving out the offline, address, addr and warning counts.
            return "Bean{" +
                    "totalProject='" + totalProject + '\'' +
                    ", totalOnline='" + totalOnline + '\'' +
                    ", totalAlarm='" + totalAlarm + '\'' +
                    ", allTotalAlarm='" + allTotalAlarm + '\'' +
                    ", totalMac='" + totalMac + '\'' +
                    '}';
        }

        public String getTotalProject() {
            return totalProject;
        }

        public String getAllTotalAlarm() {
            return allTotalAlarm;
        }

        public String getTotalWarn() {
            return totalWarn;
        }

        /**
         * Setters exist only for totalOffline, totalOnlineAddr, totalOfflineAddr and totalAddr;
         * the other counts have getters only.
         */
        public void setTotalOffline(String totalOffline) {
            this.totalOffline = totalOffline;
        }

        public String getTotalAlarm() {
            return totalAlarm;
        }

        public String getTotalOnline() {
            return totalOnline;
        }

        public String getTotalOffline() {
            return totalOffline;
        }

        public String getTotalOnlineAddr() {
            return totalOnlineAddr;
        }

        public String getTotalOfflineAddr() {
            return totalOfflineAddr;
        }

        public void setTotalOfflineAddr(String totalOfflineAddr) {
            this.totalOfflineAddr = totalOfflineAddr;
        }

        public String getTotalAddr() {
            return totalAddr;
        }

        public String getTotalMac() {
            return totalMac;
        }

        public void setTotalOnlineAddr(String totalOnlineAddr) {
            this.totalOnlineAddr = totalOnlineAddr;
        }

        public void setTotalAddr(String totalAddr) {
            this.totalAddr = totalAddr;
        }
    }

}
