/*
 * Serializable bean of cellular settings: an enable flag, the cell_iccid, cell_apn, cell_user and
 * cell_pwd strings, and four int fields, cell_imei_h, cell_imei_l, cell_imsi_h and cell_imsi_l.
 * Each field has a plain getter and setter with no validation.
 */
package com.zalnovex.model;

import java.io.Serializable;

public class HotCfgCellar implements Serializable {
	/**
	 * Primitive boolean, so a new object reads false until the setter runs.
	 */
	private boolean cell_enable;
	private String cell_iccid; 
	/**
	 * Like the other three int fields, this reads 0 until set.
	 */
	private int cell_imei_h;
	private int cell_imei_l;
	private int cell_imsi_h;
	private int cell_imsi_l;
	private String cell_apn;
	private String cell_user;
	/**
	 * Held as a plain String and, being non-transient, written out with the rest of the object
	 * when it is serialized.
	 */
	private String cell_pwd; 

	public boolean isCell_enable() {
		return cell_enable;
	}

	public void setCell_enable(boolean cell_enable) {
		this.cell_enable = cell_enable;
	}

	public String getCell_iccid() {
		return cell_iccid;
	}

	public void setCell_iccid(String cell_iccid) {
		this.cell_iccid = cell_iccid;
	}

	public int getCell_imei_h() {
		return cell_imei_h;
	}

	public void setCell_imei_h(int cell_imei_h) {
		this.cell_imei_h = cell_imei_h;
	}

	public int getCell_imei_l() {
		return cell_imei_l;
	}

	public void setCell_imei_l(int cell_imei_l) {
		this.cell_imei_l = cell_imei_l;
	}

	public int getCell_imsi_h() {
		return cell_imsi_h;
	}

	public void setCell_imsi_h(int cell_imsi_h) {
		this.cell_imsi_h = cell_imsi_h;
	}

	public int getCell_imsi_l() {
		return cell_imsi_l;
	}

	public void setCell_imsi_l(int cell_imsi_l) {
		this.cell_imsi_l = cell_imsi_l;
	}

	public String getCell_apn() {
		return cell_apn;
	}

	public void setCell_apn(String cell_apn) {
		this.cell_apn = cell_apn;
	}

	public String getCell_user() {
		return cell_user;
	}

	public void setCell_user(String cell_user) {
		this.cell_user = cell_user;
	}

	public String getCell_pwd() {
		return cell_pwd;
	}

	public void setCell_pwd(String cell_pwd) {
		this.cell_pwd = cell_pwd;
	}

   
}
