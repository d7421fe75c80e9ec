/*
 * Serializable bean of eth_ settings: four address strings and two int flags with plain accessors,
 * plus a toString that prints every field.
 */
package com.zalnovex.model;

import java.io.Serializable;

public class HotWkcs implements Serializable {
	private String eth_ip;
	private String eth_mask;
	private String eth_gw;
	private String eth_dns;
	/**
	 * int flags, like eth_dhcp below, read 0 until set.
	 */
	private int eth_enable;
	private int eth_dhcp;
	
	public String getEth_ip() {
		return eth_ip;
	}
	public void setEth_ip(String eth_ip) {
		this.eth_ip = eth_ip;
	}
	public String getEth_mask() {
		return eth_mask;
	}
	public void setEth_mask(String eth_mask) {
		this.eth_mask = eth_mask;
	}
	public String getEth_gw() {
		return eth_gw;
	}
	public void setEth_gw(String eth_gw) {
		this.eth_gw = eth_gw;
	}
	public String getEth_dns() {
		return eth_dns;
	}
	public void setEth_dns(String eth_dns) {
		this.eth_dns = eth_dns;
	}
	public int getEth_enable() {
		return eth_enable;
	}
	public void setEth_enable(int eth_enable) {
		this.eth_enable = eth_enable;
	}
	public int getEth_dhcp() {
		return eth_dhcp;
	}
	public void setEth_dhcp(int eth_dhcp) {
		this.eth_dhcp = eth_dhcp;
	}
	/**
	 * Strings are wrapped in single quotes and ints printed bare. On a fresh object this gives
	 * eth_ip='null' and eth_enable=0, because unset strings print as null.
	 */
	@Override
	public String toString() {
		return "HotWkcs{" +
				"eth_ip='" + eth_ip + '\'' +
				", eth_mask='" + eth_mask + '\'' +
				", eth_gw='" + eth_gw + '\'' +
				", eth_dns='" + eth_dns + '\'' +
				", eth_enable=" + eth_enable +
				", eth_dhcp=" + eth_dhcp +
				'}';
	}
}
