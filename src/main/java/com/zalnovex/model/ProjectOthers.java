/*
 * Serializable holder for one project's summary figures: an address plus device, alarm and
 * early-warning counts, week-over-week comparisons and processing totals, all kept as strings
 * exactly as given, with no parsing or validation. Fields are filled together through addOthers or
 * one at a time through the setters.
 */
package com.zalnovex.model;

import java.io.Serializable;

public class ProjectOthers implements Serializable{
	
	/**
	 * Kept at 1L so serialized instances stay readable across compatible class changes; changing
	 * it makes streams written with the old value fail to deserialize.
	 */
	private static final long serialVersionUID = 1L;
	private String address; 		// 项目地址
	private String totalBoxNum;		// 在线/离线设备个数
	private String totalBoxOnlineNum;  // 在线设备个数
	private String todayTotalAlarmNum; // 今日报警总数
	private String todayTotalEarlyNum; // 今日预警总数
	private String deviceThanWeek;	// 设备总数比前一周
	private String onlineDeviceThanWeek;	// 在线设备个数比前一周
	private String todayEarlyThanWeek;		// 今日预警总数比前一周
	private String todayAlarmThanWeek;		// 今日报警总数比前一周
	private String alarmProcessedNum;	// 总体报警已经处理个数
	/**
	 * Nothing here derives this from alarmProcessedNum and totalAlarmNum; it is stored on its own
	 * and can disagree with them.
	 */
	private String alarmProcessedRate;	// 总体报警已经处理占比
	private String alarmUnprocessedNum;	// 总体报警未处理个数
	private String totalAlarmNum;		// 总体报警总个数

	/**
	 * Assigns all thirteen fields in one call, by position in the same order as the field
	 * declarations; since every parameter is a String, swapping two arguments still compiles and
	 * stores values under the wrong fields.
	 */
	public void addOthers(String address, String totalBoxNum,
			String totalBoxOnlineNum, String todayTotalAlarmNum, String todayTotalEarlyNum, String deviceThanWeek,
			String onlineDeviceThanWeek, String todayEarlyThanWeek, String todayAlarmThanWeek, String alarmProcessedNum,
			String alarmProcessedRate, String alarmUnprocessedNum, String totalAlarmNum) {
		// Each value is stored as passed, so null or empty strings are kept and overwrite whatever
		// an earlier call left.
		this.address = address;
		this.totalBoxNum = totalBoxNum;
		this.totalBoxOnlineNum = totalBoxOnlineNum;
		this.todayTotalAlarmNum = todayTotalAlarmNum;
		this.todayTotalEarlyNum = todayTotalEarlyNum;
		this.deviceThanWeek = deviceThanWeek;
		this.onlineDeviceThanWeek = onlineDeviceThanWeek;
		this.todayEarlyThanWeek = todayEarlyThanWeek;
		this.todayAlarmThanWeek = todayAlarmThanWeek;
		this.alarmProcessedNum = alarmProcessedNum;
		this.alarmProcessedRate = alarmProcessedRate;
		this.alarmUnprocessedNum = alarmUnprocessedNum;
		this.totalAlarmNum = totalAlarmNum;
	}

	/**
	 * The getters return the stored strings unchanged; any numeric use, such as comparing
	 * alarmProcessedNum with totalAlarmNum, needs the caller to parse them.
	 */
	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getTotalBoxNum() {
		return totalBoxNum;
	}

	public void setTotalBoxNum(String totalBoxNum) {
		this.totalBoxNum = totalBoxNum;
	}

	public String getTotalBoxOnlineNum() {
		return totalBoxOnlineNum;
	}

	public void setTotalBoxOnlineNum(String totalBoxOnlineNum) {
		this.totalBoxOnlineNum = totalBoxOnlineNum;
	}

	public String getTodayTotalAlarmNum() {
		return todayTotalAlarmNum;
	}

	public void setTodayTotalAlarmNum(String todayTotalAlarmNum) {
		this.todayTotalAlarmNum = todayTotalAlarmNum;
	}

	public String getTodayTotalEarlyNum() {
		return todayTotalEarlyNum;
	}

	public void setTodayTotalEarlyNum(String todayTotalEarlyNum) {
		this.todayTotalEarlyNum = todayTotalEarlyNum;
	}

	public String getDeviceThanWeek() {
		return deviceThanWeek;
	}

	public void setDeviceThanWeek(String deviceThanWeek) {
		this.deviceThanWeek = deviceThanWeek;
	}

	public String getOnlineDeviceThanWeek() {
		return onlineDeviceThanWeek;
	}

	public void setOnlineDeviceThanWeek(String onlineDeviceThanWeek) {
		this.onlineDeviceThanWeek = onlineDeviceThanWeek;
	}

	public String getTodayEarlyThanWeek() {
		return todayEarlyThanWeek;
	}

	public void setTodayEarlyThanWeek(String todayEarlyThanWeek) {
		this.todayEarlyThanWeek = todayEarlyThanWeek;
	}

	public String getTodayAlarmThanWeek() {
		return todayAlarmThanWeek;
	}

	public void setTodayAlarmThanWeek(String todayAlarmThanWeek) {
		this.todayAlarmThanWeek = todayAlarmThanWeek;
	}

	public String getAlarmProcessedNum() {
		return alarmProcessedNum;
	}

	public void setAlarmProcessedNum(String alarmProcessedNum) {
		this.alarmProcessedNum = alarmProcessedNum;
	}

	public String getAlarmProcessedRate() {
		return alarmProcessedRate;
	}

	public void setAlarmProcessedRate(String alarmProcessedRate) {
		this.alarmProcessedRate = alarmProcessedRate;
	}

	public String getAlarmUnprocessedNum() {
		return alarmUnprocessedNum;
	}

	public void setAlarmUnprocessedNum(String alarmUnprocessedNum) {
		this.alarmUnprocessedNum = alarmUnprocessedNum;
	}

	public String getTotalAlarmNum() {
		return totalAlarmNum;
	}

	/**
	 * Unlike addOthers, each setter replaces a single field and leaves the other twelve untouched.
	 */
	public void setTotalAlarmNum(String totalAlarmNum) {
		this.totalAlarmNum = totalAlarmNum;
	}
	
	
}
