/*
 * Serializable bean of station settings: sta_enable and sta_dhcp as ints, plus the sta_ssid,
 * sta_pwd, sta_ip, sta_mask, sta_gw, sta_dns and hostname strings. Each field has a plain getter
 * and setter with no checks.
 */
package com.zalnovex.model;

import java.io.Serializable;

public class HotWifilist implements Serializable {
	private int sta_enable;// 启用
	/**
	 * An int like sta_enable, so a fresh object reads 0 for both.
	 */
	private int sta_dhcp;
	private String sta_ssid;
	/**
	 * A plain String that, being non-transient, is serialized with the rest of the object.
	 */
	private String sta_pwd;
	private String sta_ip;
	private String sta_mask;
	private String sta_gw;
	private String sta_dns;
	/**
	 * The only field without the sta_ prefix; its accessors are getHostname and setHostname.
	 */
	private String hostname;
	
	public String getSta_ip() {
		return sta_ip;
	}
	public void setSta_ip(String sta_ip) {
		this.sta_ip = sta_ip;
	}
	public String getSta_mask() {
		return sta_mask;
	}
	public void setSta_mask(String sta_mask) {
		this.sta_mask = sta_mask;
	}
	public String getSta_gw() {
		return sta_gw;
	}
	public void setSta_gw(String sta_gw) {
		this.sta_gw = sta_gw;
	}
	public String getSta_dns() {
		return sta_dns;
	}
	public void setSta_dns(String sta_dns) {
		this.sta_dns = sta_dns;
	}
	public int getSta_enable() {
		return sta_enable;
	}
	public void setSta_enable(int sta_enable) {
		this.sta_enable = sta_enable;
	}
	public int getSta_dhcp() {
		return sta_dhcp;
	}
	public void setSta_dhcp(int sta_dhcp) {
		this.sta_dhcp = sta_dhcp;
	}
	public String getSta_ssid() {
		return sta_ssid;
	}
	public void setSta_ssid(String sta_ssid) {
		this.sta_ssid = sta_ssid;
	}
	public String getSta_pwd() {
		return sta_pwd;
	}
	public void setSta_pwd(String sta_pwd) {
		this.sta_pwd = sta_pwd;
	}
	public String getHostname() {
		return hostname;
	}
	public void setHostname(String hostname) {
		this.hostname = hostname;
	}
	
	
}
