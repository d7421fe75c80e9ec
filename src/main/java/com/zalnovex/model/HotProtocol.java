/*
 * Serializable bean of connection and registration settings: protocol, netif, domain, ip, port,
 * urltail, reg_code, device_id, proudct_id, api_port, rtvi and hb_enable. It has only plain
 * getters and setters, and nothing here checks values or ties one field to another.
 */
package com.zalnovex.model;

import java.io.Serializable;

public class HotProtocol implements Serializable {

	private int rtvi;
	private String urltail;
	/**
	 * port is an int while api_port is a String, so callers must convert when comparing or copying
	 * between them.
	 */
	private int port;
	private String netif;
	private String domain;
	private String ip;
	private String reg_code;
	private String device_id;
	private String protocol;
	private String api_port;
	/**
	 * The accessors use the same spelling, getProudct_id and setProudct_id, so they change
	 * together with the field.
	 */
	private String proudct_id;
	/**
	 * An int rather than a boolean; like rtvi and port, it reads 0 until set.
	 */
	private int hb_enable;
	
	public String getProtocol() {
		return protocol;
	}

	public void setProtocol(String protocol) {
		this.protocol = protocol;
	}

	public String getNetif() {
		return netif;
	}

	public void setNetif(String netif) {
		this.netif = netif;
	}

	public int getHb_enable() {
		return hb_enable;
	}

	public void setHb_enable(int hb_enable) {
		this.hb_enable = hb_enable;
	}

	public String getDomain() {
		return domain;
	}

	public void setDomain(String domain) {
		this.domain = domain;
	}

	public String getIp() {
		return ip;
	}

	public void setIp(String ip) {
		this.ip = ip;
	}

	public int getPort() {
		return port;
	}

	public void setPort(int port) {
		this.port = port;
	}

	public int getRtvi() {
		return rtvi;
	}

	public void setRtvi(int rtvi) {
		this.rtvi = rtvi;
	}

	public String getUrltail() {
		return urltail;
	}

	public void setUrltail(String urltail) {
		this.urltail = urltail;
	}

	public String getApi_port() {
		return api_port;
	}

	public void setApi_port(String api_port) {
		this.api_port = api_port;
	}

	public String getProudct_id() {
		return proudct_id;
	}

	public void setProudct_id(String proudct_id) {
		this.proudct_id = proudct_id;
	}

	public String getReg_code() {
		return reg_code;
	}

	public void setReg_code(String reg_code) {
		this.reg_code = reg_code;
	}

	public String getDevice_id() {
		return device_id;
	}

	public void setDevice_id(String device_id) {
		this.device_id = device_id;
	}

	
	
}
