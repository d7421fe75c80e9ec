/*
 * Pairs a series name with its list of String values; addValue sets both at once, and toString
 * prints the name followed by the list's own toString.
 */
package com.zalnovex.model;

import java.util.List;

public class Curves {

	private String name;
	private List<String> Values;
	
	/**
	 * Keeps the caller's list reference rather than a copy, so later changes to that list show
	 * through getValues.
	 */
	public void addValue(String name, List<String> Values)
	{
		this.name=name;
		this.Values=Values;
	}

	@Override
	public String toString() {
		return "Curves{" +
				"name='" + name + '\'' +
				",Values=" + Values +
				'}';
	}

	public List<String> getValues() {
		return Values;
	}

	public void setValues(List<String> values) {
		Values = values;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}
	
}
