/*
 * Models a device group and its node tree: a group has an id, a name held in type, a description,
 * a status and a list of Node, and each Node holds attributes, devices and children. When Gson is
 * built to serialize only @Expose fields, only the marked Node fields are written, so nid and pId
 * are left out of that output. All lists start empty rather than null so callers can add to them
 * directly, and the getters return the live lists.
 */
package com.zalnovex.model;

import com.google.gson.annotations.Expose;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 设备分组，nodes为分组下的节点树
 */
public class GroupList implements Serializable {
    private String id;
    /** 分组名称 */
    private String type;
    private String description;
    /** 1 启用 */
    private int status;
    /**
     * getNodes returns this same list and there is no setter, so the tree is changed by editing
     * the list in place.
     */
    private List<Node> nodes = new ArrayList<>();

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public List<Node> getNodes() {
        return nodes;
    }

    /**
     * 节点；带@Expose的字段会提交给服务器
     */
    public static class Node implements Serializable {
        private String nid;
        private String pId;
        @Expose
        private String id;
        @Expose
        private String parentId;
        @Expose
        private String name;
        @Expose
        private List<Attributes> attributes = new ArrayList<>();
        @Expose
        private List<Devices> devices = new ArrayList<>();
        @Expose
        private List<ChildrenData> children = new ArrayList<>();

        public String getNid() {
            return nid;
        }

        public void setNid(String nid) {
            this.nid = nid;
        }

        public void setpId(String pId) {
            this.pId = pId;
        }

        public String getId() {
            return id;
        }

        public String getParentId() {
            return parentId;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public List<Attributes> getAttributes() {
            return attributes;
        }

        /**
         * The list setters replace the list outright, so passing null drops the empty default and
         * the matching getter then returns null.
         */
        public void setAttributes(List<Attributes> attributes) {
            this.attributes = attributes;
        }

        public List<Devices> getDevices() {
            return devices;
        }

        public void setDevices(List<Devices> devices) {
            this.devices = devices;
        }

        public List<ChildrenData> getChildren() {
            return children;
        }

        public void setChildren(List<ChildrenData> children) {
            this.children = children;
        }

        /**
         * 节点属性：面积、人数、经纬度等
         */
        public static class Attributes implements Serializable {
            /**
             * Both name and value are exposed strings, so a number such as an area or a coordinate
             * is sent as text.
             */
            @Expose
            private String attributeName;
            @Expose
            private String attributeValue;

            public String getAttributeName() {
                return attributeName;
            }

            public void setAttributeName(String attributeName) {
                this.attributeName = attributeName;
            }

            public String getAttributeValue() {
                return attributeValue;
            }

            public void setAttributeValue(String attributeValue) {
                this.attributeValue = attributeValue;
            }
        }

        /**
         * Links a node to a device by mac only; the mac is exposed, so it is sent with the node.
         */
        public static class Devices implements Serializable {
            @Expose
            private String mac;

            public String getMac() {
                return mac;
            }

            public void setMac(String mac) {
                this.mac = mac;
            }
        }
    }
}
