/*
 * Immutable pair of an area id and its display name, both fixed at construction.
 */
package com.zalnovex.model;

/**
 * 所选区域：areaId为"省-市-县"的编号，如"11-1101-110101"
 */
public class AreaData {
    private String areaId;
    private String areaName;

    public AreaData(String areaId, String areaName) {
        this.areaId = areaId;
        this.areaName = areaName;
    }

    public String getAreaId() {
        return areaId;
    }

    public String getAreaName() {
        return areaName;
    }
}
