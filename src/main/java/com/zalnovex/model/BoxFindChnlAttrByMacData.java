/*
 * Mutable holder for one channel's protection settings: a title, a node number, six limit values
 * and two enable flags, all kept as Strings exactly as given, plus two booleans, isTrip and
 * isAlarm. The String flags and the booleans are separate fields with no link in the code, so
 * setting enableTrip does not change isTrip, or the reverse. A caller that needs the two kept
 * consistent must set both.
 */
package com.zalnovex.model;

public class BoxFindChnlAttrByMacData {
	private String title;
	private String 	nodeNo;
	private String volH;	//线电压保护上限
	private String curH;	//电流保护上限
	private String tmpH;	//温度保护上限
	private String pwrH;	//功率保护上限
	private String lkiH;	//剩余电流保护上限
	private String volL;	//线电压保护下限
	private String enableTrip;	//启用跳闸
	private String enableAlarm;	//启用告警
	/**
	 * Defaults to false; the accessors are named isTrip() and setTrip(), so bean-style tools see
	 * the property as trip, not isTrip.
	 */
	private boolean isTrip=false;
	private boolean isAlarm=false;
	
	public String getTitle() {
		return title;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public String getVolH() {
		return volH;
	}
	public void setVolH(String volH) {
		this.volH = volH;
	}
	public String getNodeNo() {
		return nodeNo;
	}
	public void setNodeNo(String nodeNo) {
		this.nodeNo = nodeNo;
	}
	public String getCurH() {
		return curH;
	}
	public void setCurH(String curH) {
		this.curH = curH;
	}
	public String getTmpH() {
		return tmpH;
	}
	public void setTmpH(String tmpH) {
		this.tmpH = tmpH;
	}
	public String getPwrH() {
		return pwrH;
	}
	public void setPwrH(String pwrH) {
		this.pwrH = pwrH;
	}
	public String getLkiH() {
		return lkiH;
	}
	public void setLkiH(String lkiH) {
		this.lkiH = lkiH;
	}
	public String getVolL() {
		return volL;
	}
	public void setVolL(String volL) {
		this.volL = volL;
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
	public boolean isTrip() {
		return isTrip;
	}
	public void setTrip(boolean isTrip) {
		this.isTrip = isTrip;
	}
	public boolean isAlarm() {
		return isAlarm;
	}
	public void setAlarm(boolean isAlarm) {
		this.isAlarm = isAlarm;
	}
	
	
}
