/*
 * Holds one entry of a tree list, linked to its parent because pId names another node's id. The
 * constructors chain, each adding fields to the three-argument one, so plain nodes, device nodes
 * with a mac, and channel nodes with type, address and switch state all share one class. Only
 * eqtype, icon and imgUrl can change after construction.
 */
package com.zalnovex.model;

/**
 * 树形列表的节点：pId为父节点id；设备节点带mac，线路节点还带设备类型、线路地址和开关状态
 */
public class NodeData {
    private String id;
    /**
     * Matches the id of the parent node; nothing here checks that such a node exists.
     */
    private String pId;
    private String name;
    private String mac;
    private int eqtype;
    private int addr;
    private boolean oc;
    /** -1 表示没有下级，不显示展开图标 */
    private int expand;
    /** 展开图标，-1 表示不显示 */
    private int icon = -1;
    private String imgUrl;

    /**
     * Leaves mac null, eqtype, addr and expand at 0, oc false and icon at -1.
     */
    public NodeData(String id, String pId, String name) {
        this.id = id;
        this.pId = pId;
        this.name = name;
    }

    public NodeData(String id, String pId, String name, int expand) {
        this(id, pId, name);
        this.expand = expand;
    }

    public NodeData(String id, String pId, String name, String mac) {
        this(id, pId, name);
        this.mac = mac;
    }

    public NodeData(String id, String pId, String name, int eqtype, String mac, int addr, boolean oc, int expand) {
        this(id, pId, name, mac);
        this.eqtype = eqtype;
        this.addr = addr;
        this.oc = oc;
        this.expand = expand;
    }

    public String getId() {
        return id;
    }

    public String getpId() {
        return pId;
    }

    public String getName() {
        return name;
    }

    public String getMac() {
        return mac;
    }

    public int getEqtype() {
        return eqtype;
    }

    public void setEqtype(int eqtype) {
        this.eqtype = eqtype;
    }

    public int getAddr() {
        return addr;
    }

    public int getExpand() {
        return expand;
    }

    public int getIcon() {
        return icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }
}
