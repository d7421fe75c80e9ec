/*
 * One time slot's statistics for a device: an int time, a mac, an address and four string numbers.
 * Only number1 can be replaced through a setter.
 */
package com.zalnovex.model;

/**
 * 按时间统计的数值，"-"表示没有数据
 */
public class AlarmOfTime {
    private int time;
    private String mac;
    private String address;
    private String number;
    private String number1;
    private String number2;
    private String number3;

    public int getTime() {
        return time;
    }

    public String getMac() {
        return mac;
    }

    public String getAddress() {
        return address;
    }

    public String getNumber() {
        return number;
    }

    public String getNumber1() {
        return number1;
    }

    /**
     * The only setter, so number1 is the one value callers can overwrite, for example with "-".
     */
    public void setNumber1(String number1) {
        this.number1 = number1;
    }

    public String getNumber2() {
        return number2;
    }

    public String getNumber3() {
        return number3;
    }
}
