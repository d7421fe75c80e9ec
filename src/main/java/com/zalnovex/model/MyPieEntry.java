/*
 * Adapts the charting library's Entry to pie slices: each constructor fixes x at 0 and keeps the
 * slice value in y, adding a label and a separate datas string beside the library's data object.
 */
package com.zalnovex.model;

import android.graphics.drawable.Drawable;

import com.github.mikephil.charting.data.Entry;

public class MyPieEntry extends Entry {

	private String label;
	private String datas;

	public MyPieEntry(float value) {
		super(0f, value);
	}

	public MyPieEntry(float value, Object data) {
		super(0f, value, data);
	}

	public MyPieEntry(float value, Drawable icon) {
		super(0f, value, icon);
	}

	public MyPieEntry(float value, Drawable icon, Object data) {
		super(0f, value, icon, data);
	}

	public MyPieEntry(float value, String label) {
		super(0f, value);
		this.label = label;
	}

	/**
	 * A String third argument resolves to this overload, so the string lands in datas and the
	 * Entry data object stays unset; an Object-typed argument reaches the next constructor
	 * instead.
	 */
	public MyPieEntry(float value, String label, String datas) {
		super(0f, value);
		this.label = label;
		this.datas = datas;
	}

	public MyPieEntry(float value, String label, Object data) {
		super(0f, value, data);
		this.label = label;
	}

	public MyPieEntry(float value, String label, Drawable icon) {
		super(0f, value, icon);
		this.label = label;
	}

	public MyPieEntry(float value, String label, Drawable icon, Object data) {
		super(0f, value, icon, data);
		this.label = label;
	}

	public float getValue() {
		return getY();
	}

	public String getLabel() {
		return label;
	}

	public void setLabel(String label) {
		this.label = label;
	}

	public String getDatas() {
		return datas;
	}

	public void setDatas(String datas) {
		this.datas = datas;
	}

	@Deprecated
	@Override
	public void setX(float x) {
		super.setX(x);
	}

	@Deprecated
	@Override
	public float getX() {
		return super.getX();
	}
	
	@Override
	public com.github.mikephil.charting.data.PieEntry copy() {
		com.github.mikephil.charting.data.PieEntry e = new com.github.mikephil.charting.data.PieEntry(getY(), label, getData());
		return e;
	}

}
