/*
 * Holds twelve configuration values, each a String read through getters only, with no setters in
 * this class.
 */
package com.zalnovex.model;

public class TlinkConfig {

    /**
     * AT, FL, ICCID and TL carry no description here. Like the others, they are null until
     * assigned.
     */
    private String AT;
    private String CT;//温度C类型
    private String FF;//风扇F类型
    private String FH;//F类型-风扇-->温度高
    private String FL;
    private String ICCID;
    private String TB; // C类型-风扇-->回差
    private String TH;//C类型-风扇温度-->高
    private String TL;
    private String FB; // F类型-风扇-->回差
    private String TF; // C类型-风扇-->告警类型

    private String FT; //F类型-风扇告警类型

    /**
     * Labels itself QueryTlinkConfig and prints eight of the twelve values. CT, FF, TF and FT are
     * left out, so the output does not show them.
     */
    @Override
    public String toString() {
        return "QueryTlinkConfig{" +
                "AT='" + AT + '\'' +
                ", FB='" + FB + '\'' +
                ", FH='" + FH + '\'' +
                ", FL='" + FL + '\'' +
                ", ICCID='" + ICCID + '\'' +
                ", TB='" + TB + '\'' +
                ", TH='" + TH + '\'' +
                ", TL='" + TL + '\'' +
                '}';
    }

    public String getICCID() {
        return ICCID;
    }

    public String getAT() {
        return AT;
    }

    public String getCT() {
        return CT;
    }

    public String getFF() {
        return FF;
    }

    public String getFH() {
        return FH;
    }

    public String getFL() {
        return FL;
    }

    public String getFB() {
        return FB;
    }

    public String getTF() {
        return TF;
    }

    public String getTH() {
        return TH;
    }

    public String getTL() {
        return TL;
    }

    public String getTB() {
        return TB;
    }

    public String getFT() {
        return FT;
    }
}
