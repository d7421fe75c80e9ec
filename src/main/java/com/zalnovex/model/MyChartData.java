/*
 * Serializable chart data: min and max ints starting at 0, and three String arrays of 31 slots
 * each, filled one index at a time.
 */
package com.zalnovex.model;

import java.io.Serializable;

public class MyChartData implements Serializable{
	
	private static final long serialVersionUID = 1L;
	private int min=0;
	private int max=0;
	/**
	 * Each array starts with 31 null slots, and each getter returns the array itself, so callers
	 * can change it in place.
	 */
	private String[] datas1=new String[31];
	private String[] datas2=new String[31];
	private String[] datas3=new String[31];
	public int getMin() {
		return min;
	}
	public void setMin(int min) {
		this.min = min;
	}
	public int getMax() {
		return max;
	}
	public void setMax(int max) {
		this.max = max;
	}
	public String[] getDatas1() {
		return datas1;
	}
	/**
	 * Writes only when i is below the array length of 31; for example, setData1(30, "x") fills the
	 * last slot, while setData1(31, "x") does nothing. The same check applies in setData2 and
	 * setData3, and only the upper bound is tested.
	 */
	public void setData1(int i, String str) {
		if(i<this.datas1.length)
		{
			this.datas1[i] = str;
		}
	}
	public String[] getDatas2() {
		return datas2;
	}
	public void setData2(int i, String str) {
		if(i<this.datas2.length)
		{
			this.datas2[i] = str;
		}
	}
	public String[] getDatas3() {
		return datas3;
	}
	public void setData3(int i, String str) {
		if(i<this.datas3.length)
		{
			this.datas3[i] = str;
		}
	}
	
	
}
