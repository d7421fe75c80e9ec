/*
 * Carries one alarm or fault record for a project: message, id, time, device data, processing
 * status and an electrical reading in ValueDescribe. Only projectName and processStatus have
 * setters; every other field is read-only here.
 */
package com.zalnovex.model;

import java.io.Serializable;

public class AlarmsToProject implements Serializable {

	/**
	 * A fixed id keeps the default, shape-derived id from changing whenever the class changes, so
	 * older serialized copies still read back.
	 */
	private static final long serialVersionUID = 1L;
	private String info;  //报警消息
	private String id;  //报警主键ID
	private String time;  //报警时间
	private String projectName;  //项目名称
	private int typeNumber;  //报警或故障编号
	private int alarmType;  //报警类型
	private int equipmentType;  //设备信息类型
	private String mac;  //设备MAC地址
	private String channel;  //报警通道
	private int processStatus;  //处理状态
    
	private String address;  //详细地址

	/*
	    电气火灾值及描述
	 */
	private ValueDescribe valueDescribe;

	public String getProjectName() {
		return projectName;
	}



	public void setProjectName(String projectName) {
		this.projectName = projectName;
	}



	public String getAddress() {
		return address;
	}



	public void setProcessStatus(int processStatus) {
		this.processStatus = processStatus;
	}







	public int getProcessStatus() {
		return processStatus;
	}



	public String getChannel() {
		return channel;
	}


	public String getMac() {
		return mac;
	}


	public int getEquipmentType() {
		return equipmentType;
	}


	public int getAlarmType() {
		return alarmType;
	}

	public int getTypeNumber() {
		return typeNumber;
	}
	
	public String getId() {
		return id;
	}

	public String getInfo() {
		return info;
	}


	public String getTime() {
		return time;
	}

	public ValueDescribe getValueDescribe() {
		return valueDescribe;
	}

	/**
	 * Splits the given string on spaces and returns part i, ignoring the time field. A string of
	 * length 3 or less gives "". For example, ("day time", 1) gives "time", while ("abcd", 1)
	 * throws ArrayIndexOutOfBoundsException because the split yields only one part.
	 */
	public String getTime(String date, int i) {
		if (date != null && date.length() > 3)
			return date.split(" ")[i];
		else return "";
	}

	/**
	 * Non-static and Serializable, so the enclosing record can be written out together with its
	 * reading.
	 */
	public final class ValueDescribe implements Serializable {
		private String unit;
		private String elecType;
		private String groundWire;
		private String value;
		private String threshold;
		private String spd;
		private String occurTime;

		public String getElecType() {
			return elecType;
		}

		public String getThreshold() {
			return threshold;
		}

		public String getUnit() {
			return unit;
		}

		public String getValue() {
			return value;
		}

		public String getGroundWire() {
			return groundWire;
		}

		public String getOccurTime() {
			return occurTime;
		}

		public String getSpd() {
			return spd;
		}
	}
}
