/*
 * Builds the request for one device's details, keyed by a MAC address, and declares the shape of
 * the reply. setMac returns this, so the request can be built in one chained expression, and
 * getApi supplies the path the HTTP library calls. Bean holds the top-level reply fields and Other
 * the nested block; both are read through getters once filled.
 */
package com.zalnovex.model;

import com.hjq.http.annotation.HttpRename;
import com.hjq.http.config.IRequestApi;

public class MacDetailsData implements IRequestApi {

    /**
     * Stores the MAC, which is the only request parameter; null or empty input is kept as given,
     * since nothing here checks it.
     */
    public MacDetailsData setMac(String mac) {
        this.mac = mac;
        return this;
    }

    /**
     * The annotation fixes the parameter key, so renaming this field in Java still sends the key
     * "mac".
     */
    @HttpRename("mac")
    private String mac;



    @Override
    public String getApi() {
        // This is a relative path; the HTTP library joins it with the base address it was
        // configured with.
        return "/box/queryBoxDetails.as";
    }

    /**
     * Apart from onOffFlag, Bean fields have no setters, so they can only be filled by name
     * through reflection, as a JSON parser does. When a key is absent, equipmentType reads 0 and
     * the String fields read null.
     */
    public final class Bean{
        private String projectCode;
        private String name;
        private String mac;
        private String remark;//备注
        private String model;//型号字段
        private String imgUrl;//设备图片路径
        private String lastUpdateTime;
        private int equipmentType;

        private String linkmanTel;
        private String onOffFlag;
        private Other others;

        public int getEquipmentType() {
            return equipmentType;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public String getLastUpdateTime() {
            return lastUpdateTime;
        }

        public String getMac() {
            return mac;
        }

        public String getModel() {
            return model;
        }

        public String getName() {
            return name;
        }

        public String getProjectCode() {
            return projectCode;
        }

        public String getRemark() {
            return remark;
        }

        public String getLinkmanTel() {
            return linkmanTel;
        }

        public String getOnOffFlag() {
            return onOffFlag;
        }

        /**
         * onOffFlag is the only field that can be changed on an existing Bean.
         */
        public void setOnOffFlag(String onOffFlag) {
            this.onOffFlag = onOffFlag;
        }

        public Other getOthers() {
            return others;
        }

        /**
         * This block is reached through getOthers, which returns null when the reply had none;
         * countAddr and deviceCategory read 0 when absent.
         */
        final public class Other{
            private String address;
            private String expireDate;
            private String simUpdateDate;
            private String iccid;
            private String imsi;
            private String version;
            private String online;
            private int countAddr;
            private String alarmInfo;
            private int deviceCategory;

            public String getAlarmInfo() {
                return alarmInfo;
            }

            public String getAddress() {
                return address;
            }

            public int getDeviceCategory() {
                return deviceCategory;
            }

            public String getExpireDate() {
                return expireDate;
            }

            public String getIccid() {
                return iccid;
            }

            public String getImsi() {
                return imsi;
            }

            public int getCountAddr() {
                return countAddr;
            }

            public String getOnline() {
                return online;
            }

            public String getSimUpdateDate() {
                return simUpdateDate;
            }

            public String getVersion() {
                return version;
            }
        }
    }
}
