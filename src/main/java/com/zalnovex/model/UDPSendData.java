/*
 * Collects the fields of one LAN UDP request before they are packed into bytes: the header values
 * and a payload.
 */
package com.zalnovex.model;

/**
 * 局域网UDP请求：包头（协议版本、命令、命令版本、长度、UID）和数据
 */
public class UDPSendData {
    /** 协议版本，设备回复的包头也以0xF1开始 */
    private short PVER = 0xF1;
    private short CMD;
    private short CMD_VER;
    /**
     * Like PVER, this field has no setter, so it always stays 0, while PVER always stays 0xF1.
     */
    private short CMD_VER2;
    /**
     * Set independently of Data; nothing here derives it from the payload length.
     */
    private short Len;
    private int UID;
    private byte[] Data;

    public short getPVER() {
        return PVER;
    }

    public short getCMD() {
        return CMD;
    }

    public void setCMD(short CMD) {
        this.CMD = CMD;
    }

    public short getCMD_VER() {
        return CMD_VER;
    }

    public void setCMD_VER(short CMD_VER) {
        this.CMD_VER = CMD_VER;
    }

    public short getCMD_VER2() {
        return CMD_VER2;
    }

    public short getLen() {
        return Len;
    }

    public void setLen(short len) {
        Len = len;
    }

    public int getUID() {
        return UID;
    }

    public void setUID(int UID) {
        this.UID = UID;
    }

    public byte[] getData() {
        return Data;
    }

    public void setData(byte[] data) {
        Data = data;
    }
}
