/*
 * One choice in a multi-level multiple-select field; name, parent name and level are read-only,
 * and only the select flag changes, starting false until setSelect is called.
 */
package com.zalnovex.model;

import java.io.Serializable;

/**
 * 多选扩展字段的一项，tag为层级，parentName为上级名称
 */
public class ExtFieldMulitList implements Serializable {
    private String name;
    private String parentName;
    private int tag;
    private boolean select;

    public String getName() {
        return name;
    }

    public String getParentName() {
        return parentName;
    }

    public int getTag() {
        return tag;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
