/*
 * One level in a group breadcrumb: id and name are read and written, while parentId and select can
 * only be set, since this class has no getters for them.
 */
package com.zalnovex.model;

/**
 * 分组层级导航中的一级
 */
public class GroupIdData {
    private String id;
    private String name;
    private String parentId;
    private boolean select;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
