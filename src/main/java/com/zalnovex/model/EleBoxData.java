/*
 * Records one device found on the local network: ip and port as strings, mac, wireless network
 * name, how it was reached, and its module type and number, each with a getter and a setter. It is
 * Serializable, so a found device can be stored or passed in serialized form.
 */
package com.zalnovex.model;

import java.io.Serializable;

/**
 * 局域网内发现的设备：connect为"UDP"或"HTTP"，type为模块类型，model为模块号
 */
public class EleBoxData implements Serializable {
    private String ip;
    /**
     * Held as a string, so it must be parsed before it is used as a number.
     */
    private String port;
    private String mac;
    private String SSID;
    private String connect;
    private int type;
    private String model;

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public String getPort() {
        return port;
    }

    public void setPort(String port) {
        this.port = port;
    }

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public String getSSID() {
        return SSID;
    }

    public void setSSID(String SSID) {
        this.SSID = SSID;
    }

    public String getConnect() {
        return connect;
    }

    public void setConnect(String connect) {
        this.connect = connect;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }
}
