/*
 * Chart data for the alarm trend: fault counts, alarm counts and x-axis labels, each a string
 * array returned by reference from its getter.
 */
package com.zalnovex.model;

/*
    智慧消防-概览-警情趋势分析
 */
public class AlarmTrend {
    /*
        故障数(Y1轴)统计
     */
    private String[] warn;
    /*
        警情数(Y1轴)统计
     */
    private String[] alarm;
    /*
        警情趋势分析日期X轴
     */
    private String[] xAxis;

    public String[] getWarn() {
        return warn;
    }

    public String[] getAlarm() {
        return alarm;
    }

    public String[] getxAxis() {
        return xAxis;
    }
}
