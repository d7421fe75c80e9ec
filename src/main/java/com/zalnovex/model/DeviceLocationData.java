package com.zalnovex.model;

/**获取设备定位的数据
 */
public class DeviceLocationData {
	
}
