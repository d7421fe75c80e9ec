/*
 * Serializable record of one maintenance entry with ten String fields: pName, pCode, pAddress,
 * result, content, handler name, mac, id, time and telephone. addMaintenanceRecord fills all of
 * them in one call, the setters change them one at a time, and toString prints every field.
 */
package com.zalnovex.model;

import java.io.Serializable;

public class MaintenanceRecord implements Serializable{

	private static final long serialVersionUID = 1L;
	
	
	private String pName;
	private String pAddress;
	private String pCode;
	private String handledResult;
	private String maintenanceContent;
	private String handlerName;
	private String mac;
	private String id;
	private String maintenanceTime;
	private String telephone;
	
	/**
	 * Overwrites all ten fields. The parameter order is pName, pCode, pAddress, handledResult,
	 * handlerName, mac, maintenanceContent, id, maintenanceTime, telephone, which differs from the
	 * field declaration order. Since every parameter is a String, swapped arguments compile and
	 * end up in the wrong field. Nulls are stored as given.
	 */
	public void addMaintenanceRecord(String pName,String pCode, String pAddress,
			String handledResult, String handlerName, String mac,	String maintenanceContent, String id, String maintenanceTime,String telephone) {
		this.pName = pName;
		this.pCode = pCode;
		this.pAddress = pAddress;
		this.handledResult = handledResult;
		this.handlerName = handlerName;
		this.mac = mac;
		this.maintenanceContent = maintenanceContent;
		this.id = id;
		this.maintenanceTime = maintenanceTime;
		this.telephone = telephone;
	}
	
	/**
	 * Prints maintenanceContent after id and pCode last, an order that matches neither the
	 * declarations nor addMaintenanceRecord.
	 */
	@Override
	public String toString() {
		return "MaintenanceRecord{" +
				"pName='" + pName + '\'' +
				", pAddress='" + pAddress + '\'' +
				", handledResult='" + handledResult + '\'' +
				", handlerName='" + handlerName + '\'' +
				", mac='" + mac + '\'' +
				", id='" + id + '\'' +
				", maintenanceContent='" + maintenanceContent + '\'' +
				", maintenanceTime='" + maintenanceTime + '\'' +
				", telephone='" + telephone + '\'' +
				", pCode='" + pCode + '\'' +
				'}';
	}
	/**
	 * Names such as getpName keep the lower-case letter after get, as bean conventions do for a
	 * property whose second letter is upper case.
	 */
	public String getpName() {
		return pName;
	}
	public void setpName(String pName) {
		this.pName = pName;
	}
	public String getpAddress() {
		return pAddress;
	}
	public void setpAddress(String pAddress) {
		this.pAddress = pAddress;
	}
	public String getHandledResult() {
		return handledResult;
	}
	public void setHandledResult(String handledResult) {
		this.handledResult = handledResult;
	}
	public String getHandlerName() {
		return handlerName;
	}
	public void setHandlerName(String handlerName) {
		this.handlerName = handlerName;
	}
	public String getMac() {
		return mac;
	}
	public void setMac(String mac) {
		this.mac = mac;
	}
	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	
	public String getMaintenanceTime() {
		return maintenanceTime;
	}
	
	public void setMaintenanceTime(String maintenanceTime) {
		this.maintenanceTime = maintenanceTime;
	}

	public String getTelephone() {
		return telephone;
	}

	public void setTelephone(String telephone) {
		this.telephone = telephone;
	}

	public String getpCode() {
		return pCode;
	}

	public void setpCode(String pCode) {
		this.pCode = pCode;
	}

	public String getMaintenanceContent() {
		return maintenanceContent;
	}

	public void setMaintenanceContent(String maintenanceContent) {
		this.maintenanceContent = maintenanceContent;
	}
	
	
}
