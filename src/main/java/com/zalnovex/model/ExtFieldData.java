/*
 * Serializable description of one extra field: id, space id, name, description, type, address flag
 * and request value as Strings, plus an attached ExtFieldConfig. toString prints the seven String
 * fields but not the config.
 */
package com.zalnovex.model;

import java.io.Serializable;

public class ExtFieldData implements Serializable{
	/**
	 * Set explicitly, so the serialized form does not depend on a UID computed from the class
	 * shape.
	 */
	private static final long serialVersionUID = 1L;
	
	private String field_id;
	private String space_id;
	private String field_name;
	private String field_desc;
	private String field_type;
	/**
	 * Kept as text; nothing in this class interprets its value.
	 */
	private String is_addr;
	private String field_request;
	/**
	 * Held by reference, set only through setFieldConfig, and null until then.
	 */
	private ExtFieldConfig fieldConfig;
	
	
	@Override
	public String toString() {
		return "ExtFieldData{" +
				"field_id='" + field_id + '\'' +
				", space_id='" + space_id + '\'' +
				", field_name='" + field_name + '\'' +
				", field_desc='" + field_desc + '\'' +
				", field_type='" + field_type + '\'' +
				", is_addr='" + is_addr + '\'' +
				", field_request='" + field_request + '\'' +
				'}';
	}

	public String getField_id() {
		return field_id;
	}

	public void setField_id(String field_id) {
		this.field_id = field_id;
	}

	public String getSpace_id() {
		return space_id;
	}

	public void setSpace_id(String space_id) {
		this.space_id = space_id;
	}

	public String getField_name() {
		return field_name;
	}

	public void setField_name(String field_name) {
		this.field_name = field_name;
	}

	public String getField_desc() {
		return field_desc;
	}

	public void setField_desc(String field_desc) {
		this.field_desc = field_desc;
	}

	public String getField_type() {
		return field_type;
	}

	public void setField_type(String field_type) {
		this.field_type = field_type;
	}

	public String getIs_addr() {
		return is_addr;
	}

	public void setIs_addr(String is_addr) {
		this.is_addr = is_addr;
	}

	public String getField_request() {
		return field_request;
	}

	public void setField_request(String field_request) {
		this.field_request = field_request;
	}

	public ExtFieldConfig getFieldConfig() {
		return fieldConfig;
	}

	public void setFieldConfig(ExtFieldConfig fieldConfig) {
		this.fieldConfig = fieldConfig;
	}
	
}
