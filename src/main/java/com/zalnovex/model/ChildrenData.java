/*
 * Represents one node of a group tree: an id with its parentId, a name, lists of attributes and
 * devices, and child nodes of the same type, so a whole subtree nests inside one object. The lists
 * start empty rather than null. When Gson is set to skip fields without @Expose, only the marked
 * fields are read or written, and nid and pId stay null.
 */
package com.zalnovex.model;

import com.google.gson.annotations.Expose;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ChildrenData implements Serializable {

    private String nid;
    private String pId;
    @Expose
    private String id;
    @Expose
    private String parentId;
    @Expose
    private String name;
    /**
     * The element types are nested in GroupList; the list starts empty, so size() works without a
     * null check.
     */
    @Expose
    private List<GroupList.Node.Attributes> attributes = new ArrayList<>();
    @Expose
    private List<GroupList.Node.Devices> devices = new ArrayList<>();
    /**
     * Children are ChildrenData themselves, which gives a recursive tree of any depth.
     */
    @Expose
    private List<ChildrenData> children = new ArrayList<>();

    /**
     * Counts the list passed in, not this node's devices field, and wraps the size in full-width
     * parentheses: three devices give "（3）", and null or an empty list gives "（0）".
     */
    public String getNameSize(List<GroupList.Node.Devices> devices) {
        if (devices != null && devices.size() > 0) {
            return "（" + devices.size() + "）";
        }
        return "（0）";
    }

    /**
     * Prints the sizes of the three lists rather than their contents, so each must be non-null
     * when this runs; the initializers ensure that unless a setter stored null.
     */
    @Override
    public String toString() {
        return "ChildrenData{" +
                "nid='" + nid + '\'' +
                ", pId='" + pId + '\'' +
                ", id='" + id + '\'' +
                ", parentId='" + parentId + '\'' +
                ", name='" + name + '\'' +
                ", attributes=" + attributes.size() +
                ", devices=" + devices.size() +
                ", children=" + children.size() +
                '}';
    }

    public String getNid() {
        return nid;
    }

    public void setNid(String nid) {
        this.nid = nid;
    }

    public String getpId() {
        return pId;
    }

    public void setpId(String pId) {
        this.pId = pId;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getParentId() {
        return parentId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<GroupList.Node.Attributes> getAttributes() {
        return attributes;
    }

    public void setAttributes(List<GroupList.Node.Attributes> attributes) {
        this.attributes = attributes;
    }

    public List<GroupList.Node.Devices> getDevices() {
        return devices;
    }

    public void setDevices(List<GroupList.Node.Devices> devices) {
        this.devices = devices;
    }

    public List<ChildrenData> getChildren() {
        return children;
    }

    public void setChildren(List<ChildrenData> children) {
        this.children = children;
    }
}
