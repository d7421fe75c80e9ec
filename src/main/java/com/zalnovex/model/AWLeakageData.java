/*
 * Serializable holder of three int values (time, number2, number12); each is read and written
 * through a plain getter and setter and stays 0 until set.
 */
package com.zalnovex.model;

import java.io.Serializable;

/**
 * 剩余电流模型
 */
public class AWLeakageData implements Serializable{
	/**
	 * Set explicitly, so Java serialization uses this value instead of computing a UID from the
	 * class shape.
	 */
	private static final long serialVersionUID = 1L;
	
	private int time;
	private int number2;
	private int number12;
	
	
	public int getTime() {
		return time;
	}
	public void setTime(int time) {
		this.time = time;
	}
	public int getNumber2() {
		return number2;
	}
	public void setNumber2(int number2) {
		this.number2 = number2;
	}
	public int getNumber12() {
		return number12;
	}
	public void setNumber12(int number12) {
		this.number12 = number12;
	}
	
	
}
