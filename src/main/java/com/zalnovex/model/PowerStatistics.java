/*
 * Holds four energy totals, for yesterday and for the current week, month and year. Each is a
 * String with a getter and a setter and is stored as given, so any number format or unit comes
 * from whoever sets it.
 */
package com.zalnovex.model;

public class PowerStatistics {
    private String curWeekPower;   // 当周用电量
    private String curMonthPower;  // 当月用电量
    private String curYearPower;   // 当年用电
    private String yesterdayPower; // 昨天用电量

    public String getCurMonthPower() {
        return curMonthPower;
    }

    public void setCurMonthPower(String curMonthPower) {
        this.curMonthPower = curMonthPower;
    }

    public String getCurWeekPower() {
        return curWeekPower;
    }

    public void setCurWeekPower(String curWeekPower) {
        this.curWeekPower = curWeekPower;
    }

    public String getCurYearPower() {
        return curYearPower;
    }

    public void setCurYearPower(String curYearPower) {
        this.curYearPower = curYearPower;
    }

    public String getYesterdayPower() {
        return yesterdayPower;
    }

    public void setYesterdayPower(String yesterdayPower) {
        this.yesterdayPower = yesterdayPower;
    }
}
