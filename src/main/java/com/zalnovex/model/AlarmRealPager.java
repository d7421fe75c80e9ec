/*
 * Mutable pair of Strings, lastId and lastTime, read and written through plain getters and setters
 * with no parsing or checks.
 */
package com.zalnovex.model;

public class AlarmRealPager {
	private String lastId;
	private String lastTime;
	public String getLastId() {
		return lastId;
	}
	public void setLastId(String lastId) {
		this.lastId = lastId;
	}
	public String getLastTime() {
		return lastTime;
	}
	public void setLastTime(String lastTime) {
		this.lastTime = lastTime;
	}
	

}
