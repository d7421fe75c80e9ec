/*
 * Pairs a device MAC with an error message; both fields are plain mutable values and stay null
 * until set.
 */
package com.zalnovex.model;

public class MacErrorMsg {
    private String mac;
    private String errorMsg;

    public String getErrorMsg() {
        return errorMsg;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }
}
