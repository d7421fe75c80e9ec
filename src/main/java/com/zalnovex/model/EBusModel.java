/*
 * Generic message object that carries an int code plus one payload chosen by the constructor: a
 * String, an int, a long, a Bitmap, a List of T or a single T. Only the fields named by the chosen
 * constructor are set. The others keep their defaults, null or 0, until a setter fills them.
 */
package com.zalnovex.model;

import android.graphics.Bitmap;

import java.util.List;

public class EBusModel<T> {
	private List<T> datas;
	private T data;
	private List<String> mDatas;
	private int code;
	private long mlong;
	private String str;
	private Bitmap map;
	private int mint;
	
	/**
	 * Because several constructors take one argument plus the code, a literal null as the first
	 * argument matches more than one of them and needs a cast. An int argument selects the int
	 * overload rather than the long one.
	 */
	public EBusModel(String str, int code) {
		this.str = str;
		this.code = code;
	}
	
	public EBusModel(int mint, int code) {
		this.mint = mint;
		this.code = code;
	}
	public EBusModel( int code) {
		this.code = code;
	}
	public EBusModel(long mlong, int code) {
		this.mlong = mlong;
		this.code = code;
	}
	public EBusModel(Bitmap map, int code) {
		this.map = map;
		this.code = code;
	}
	public EBusModel(List<T> datas, int code) {
		this.datas = datas;
		this.code = code;
	}
	public EBusModel(T data, int code) {
		this.data = data;
		this.code = code;
	}
	public String getStr() {
		return str;
	}

	public void setStr(String str) {
		this.str = str;
	}
	public int getMint() {
		return mint;
	}

	public void setMint(int mint) {
		this.mint = mint;
	}
	public int getCode() {
		return code;
	}

	public void setCode(int code) {
		this.code = code;
	}

	public long getMlong() {
		return mlong;
	}

	public void setMlong(long mlong) {
		this.mlong = mlong;
	}

	public List<T> getDatas() {
		return datas;
	}

	public void setDatas(List<T> datas) {
		this.datas = datas;
	}
	public T getData() {
		return data;
	}
	public void setData(T data) {
		this.data = data;
	}
	public Bitmap getMap() {
		return map;
	}

	public void setMap(Bitmap map) {
		this.map = map;
	}
	
}
