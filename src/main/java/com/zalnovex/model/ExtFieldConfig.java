/*
 * Configuration for one extra field: text values for the default, minimum, maximum, unit,
 * rounding, placeholder, sort order and type, plus a list and a String-keyed map of
 * ExtFieldMulitList entries. The list and the map start as empty collections, so their getters
 * return non-null unless a setter is given null. No member keeps the list and the map in step, so
 * entries added to one do not appear in the other.
 */
package com.zalnovex.model;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ExtFieldConfig {
	
    private String defaultTxt;
    private String last;
    /**
     * getMulitList returns this same list, so a caller that adds to it changes the config
     * directly.
     */
    private List<ExtFieldMulitList> mulitList = new ArrayList<ExtFieldMulitList>();//多选框
	/**
	 * min and max are Strings; nothing here parses them or checks that min is not above max.
	 */
	private String min;     //最小值
    private String unit;    //单位
    private String round;       //四舍五入
    private String max;     //最大值
    private String newTxt;  //新增文本
	private String item;
	private String afterSort; //排序
	private String placeholder; //输入框默认显示的字
	private String type;
	/**
	 * Starts empty and, like the list, is handed out by reference from getHashDatas.
	 */
	private HashMap<String , ExtFieldMulitList> hashDatas = new HashMap<String,ExtFieldMulitList>();
	
	
	/**
	 * Shows only defaultTxt, so two configs with different limits or entries can print the same
	 * text.
	 */
	@Override
	public String toString() {
		return "ExtFieldConfig{" +
				"defaultTxt='" + defaultTxt + '\'' +
				'}';
	}

	public String getDefaultTxt() {
		return defaultTxt;
	}
	public void setDefaultTxt(String defaultTxt) {
		this.defaultTxt = defaultTxt;
	}
	public String getLast() {
		return last;
	}
	public void setLast(String last) {
		this.last = last;
	}
	public List<ExtFieldMulitList> getMulitList() {
		return mulitList;
	}
	public void setMulitList(List<ExtFieldMulitList> mulitList) {
		this.mulitList = mulitList;
	}
	public String getMin() {
		return min;
	}
	public void setMin(String min) {
		this.min = min;
	}
	public String getUnit() {
		return unit;
	}
	public void setUnit(String unit) {
		this.unit = unit;
	}
	public String getRound() {
		return round;
	}
	public void setRound(String round) {
		this.round = round;
	}
	public String getMax() {
		return max;
	}
	public void setMax(String max) {
		this.max = max;
	}
	public String getNewTxt() {
		return newTxt;
	}
	public void setNewTxt(String newTxt) {
		this.newTxt = newTxt;
	}
	public String getItem() {
		return item;
	}
	public void setItem(String item) {
		this.item = item;
	}
	public String getAfterSort() {
		return afterSort;
	}
	public void setAfterSort(String afterSort) {
		this.afterSort = afterSort;
	}
	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public HashMap<String, ExtFieldMulitList> getHashDatas() {
		return hashDatas;
	}

	public void setHashDatas(HashMap<String, ExtFieldMulitList> hashDatas) {
		this.hashDatas = hashDatas;
	}

	public String getPlaceholder() {
		return placeholder;
	}

	public void setPlaceholder(String placeholder) {
		this.placeholder = placeholder;
	}

}
