/*
 * Holds one industry filter entry: its code, name, remote image address, local icon resource and
 * whether it is selected.
 */
package com.zalnovex.model;

/**
 * 地图左侧的行业筛选项：image为行业图标地址，icon为本地图标资源
 */
public class RatioIndustry1Data {
    private String code;
    private String name;
    private String image;
    private int icon;
    /**
     * Starts false; this class has no setter for it.
     */
    private boolean check;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public int getIcon() {
        return icon;
    }

    public boolean isCheck() {
        return check;
    }
}
