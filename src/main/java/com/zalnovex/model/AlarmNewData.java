/*
 * Serializable record of one alarm entry: thirteen String fields (status, line, device and space
 * names, alarm time, several ids and others) plus a boolean selection flag. Each field is read and
 * written only through its own getter and setter, whose names keep the underscored field names, as
 * in getLine_name. Nothing here checks or converts any value.
 */
package com.zalnovex.model;

import java.io.Serializable;

public class AlarmNewData implements Serializable{

	/**
	 * Set explicitly, so adding or removing fields does not by itself change the UID written into
	 * the serialized stream.
	 */
	private static final long serialVersionUID = 1L;
	private String status;
	private String line_name;
	private String device_name;
	private String space_name;
	private String address;
	private String concat_user;
	private String concat_phone;
	/**
	 * Stored as text; nothing in this class parses it, so any ordering by time depends on the
	 * format the caller supplies.
	 */
	private String alarm_time;
	private String alarm_id;
	private String mac;
	private String res_id;
	private String addr;
	private String repair_id;
	/**
	 * Starts false on each new instance and changes only through setSelect; being primitive, it is
	 * never null, unlike the String fields.
	 */
	private boolean select=false;
	
	public String getSpace_name() {
		return space_name;
	}
	public void setSpace_name(String space_name) {
		this.space_name = space_name;
	}
	public String getAddress() {
		return address;
	}
	public void setAddress(String address) {
		this.address = address;
	}
	public String getConcat_user() {
		return concat_user;
	}
	public void setConcat_user(String concat_user) {
		this.concat_user = concat_user;
	}
	public String getConcat_phone() {
		return concat_phone;
	}
	public void setConcat_phone(String concat_phone) {
		this.concat_phone = concat_phone;
	}
	public String getAlarm_time() {
		return alarm_time;
	}
	public void setAlarm_time(String alarm_time) {
		this.alarm_time = alarm_time;
	}
	public String getAlarm_id() {
		return alarm_id;
	}
	public void setAlarm_id(String alarm_id) {
		this.alarm_id = alarm_id;
	}
	public String getMac() {
		return mac;
	}
	public void setMac(String mac) {
		this.mac = mac;
	}
	public String getRes_id() {
		return res_id;
	}
	public void setRes_id(String res_id) {
		this.res_id = res_id;
	}
	public String getAddr() {
		return addr;
	}
	public void setAddr(String addr) {
		this.addr = addr;
	}
	public String getRepair_id() {
		return repair_id;
	}
	public void setRepair_id(String repair_id) {
		this.repair_id = repair_id;
	}
	public String getStatus() {
		return status;
	}
	public void setStatus(String status) {
		this.status = status;
	}
	public String getLine_name() {
		return line_name;
	}
	public void setLine_name(String line_name) {
		this.line_name = line_name;
	}
	public String getDevice_name() {
		return device_name;
	}
	public void setDevice_name(String device_name) {
		this.device_name = device_name;
	}
	public boolean isSelect() {
		return select;
	}
	public void setSelect(boolean select) {
		this.select = select;
	}
	
	
}
