/*
 * Name-value row for generic lists, built through four chained constructors where each longer one
 * calls a shorter one and then sets one more field. After construction only the value can change,
 * through setValue.
 */
package com.zalnovex.model;

/**
 * 通用的名称-值列表项，icon为图标资源或箭头的可见性，visib为值的可见性
 */
public class CommonData {
    private String name;
    private String value;
    private int icon;
    /**
     * Stays 0 in every constructor except the four-argument one.
     */
    private int visib;

    public CommonData(String name, String value) {
        this.name = name;
        this.value = value;
    }

    /**
     * Leaves value null and visib 0, so a row built this way carries only a name and an icon.
     */
    public CommonData(String name, int icon) {
        this.name = name;
        this.icon = icon;
    }

    public CommonData(String name, String value, int icon) {
        this(name, value);
        this.icon = icon;
    }

    public CommonData(String name, String value, int icon, int visib) {
        this(name, value, icon);
        this.visib = visib;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public int getIcon() {
        return icon;
    }

    public int getVisib() {
        return visib;
    }
}
