/*
 * Holder for one channel's attributes: an int address, a title, a device category, a total channel
 * id, six alarm limits and three enable values, all stored as Strings with no parsing. addDatas
 * fills every field in one call, while the setters change one field at a time; neither path checks
 * or converts its input.
 */
package com.zalnovex.model;

public class ChnlAttrByMac {
	/**
	 * Primitive int, so it reads 0 until set, while the String fields read null.
	 */
	private int addr;
	private String title;
	private String alarmCurH;
	private String deviceCategory;
	private String totalChannelId;
	private String alarmLkiH;	//LKIH
	private String alarmPwrH;	//PWRH
	private String alarmTmpH;	//TMPH
	private String alarmVolH;	//VOLH
	private String alarmVolL;	//VOLL
	private String enableTrip;
	private String enableAlarm;
	private String showEnable;
	
	/**
	 * Overwrites all thirteen fields at once. The parameter order (addr, title, deviceCategory,
	 * totalChannelId, then alarmCurH, alarmLkiH, alarmPwrH, alarmTmpH, alarmVolH, alarmVolL, then
	 * enableTrip, enableAlarm, showEnable) differs from the field declaration order. Twelve of the
	 * parameters are Strings, so arguments passed in the wrong position still compile and land in
	 * the wrong field. Null arguments are stored as null.
	 */
	public void addDatas(int addr, String title, String deviceCategory,
			String totalChannelId, String alarmCurH, String alarmLkiH,
			String alarmPwrH, String alarmTmpH, String alarmVolH,
			String alarmVolL, String enableTrip, String enableAlarm,
			String showEnable) {
		this.addr = addr;
		this.title = title;
		this.deviceCategory = deviceCategory;
		this.totalChannelId = totalChannelId;
		this.alarmCurH = alarmCurH;
		this.alarmLkiH = alarmLkiH;
		this.alarmPwrH = alarmPwrH;
		this.alarmTmpH = alarmTmpH;
		this.alarmVolH = alarmVolH;
		this.alarmVolL = alarmVolL;
		this.enableTrip = enableTrip;
		this.enableAlarm = enableAlarm;
		this.showEnable = showEnable;
	}
	public int getAddr() {
		return addr;
	}
	public void setAddr(int addr) {
		this.addr = addr;
	}
	public String getTitle() {
		return title;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public String getAlarmCurH() {
		return alarmCurH;
	}
	public void setAlarmCurH(String alarmCurH) {
		this.alarmCurH = alarmCurH;
	}
	public String getDeviceCategory() {
		return deviceCategory;
	}
	public void setDeviceCategory(String deviceCategory) {
		this.deviceCategory = deviceCategory;
	}
	public String getTotalChannelId() {
		return totalChannelId;
	}
	public void setTotalChannelId(String totalChannelId) {
		this.totalChannelId = totalChannelId;
	}
	public String getAlarmLkiH() {
		return alarmLkiH;
	}
	public void setAlarmLkiH(String alarmLkiH) {
		this.alarmLkiH = alarmLkiH;
	}
	public String getAlarmPwrH() {
		return alarmPwrH;
	}
	public void setAlarmPwrH(String alarmPwrH) {
		this.alarmPwrH = alarmPwrH;
	}
	public String getAlarmTmpH() {
		return alarmTmpH;
	}
	public void setAlarmTmpH(String alarmTmpH) {
		this.alarmTmpH = alarmTmpH;
	}
	public String getAlarmVolH() {
		return alarmVolH;
	}
	public void setAlarmVolH(String alarmVolH) {
		this.alarmVolH = alarmVolH;
	}
	public String getAlarmVolL() {
		return alarmVolL;
	}
	public void setAlarmVolL(String alarmVolL) {
		this.alarmVolL = alarmVolL;
	}
	public String getEnableTrip() {
		return enableTrip;
	}
	public void setEnableTrip(String enableTrip) {
		this.enableTrip = enableTrip;
	}
	public String getEnableAlarm() {
		return enableAlarm;
	}
	public void setEnableAlarm(String enableAlarm) {
		this.enableAlarm = enableAlarm;
	}
	public String getShowEnable() {
		return showEnable;
	}
	public void setShowEnable(String showEnable) {
		this.showEnable = showEnable;
	}
	
	
}
