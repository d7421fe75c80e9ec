/*
 * Collects one extended field to submit, with setters only: id, name and type identify the field,
 * and the answer is held either as a single value or as a list in valueDatas.
 */
package com.zalnovex.model;

import java.util.List;

/**
 * 提交的扩展字段
 */
public class FieldData {
    private String field_id;
    private String field_name;
    private String field_type;
    private String value;
    private List<String> valueDatas;

    public void setField_id(String field_id) {
        this.field_id = field_id;
    }

    public void setField_name(String field_name) {
        this.field_name = field_name;
    }

    public void setField_type(String field_type) {
        this.field_type = field_type;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public void setValueDatas(List<String> valueDatas) {
        this.valueDatas = valueDatas;
    }
}
