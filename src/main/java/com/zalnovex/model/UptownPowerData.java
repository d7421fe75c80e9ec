/*
 * Carries one page of household electricity data; datas starts as an empty list.
 */
package com.zalnovex.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 一页住户电量
 */
public class UptownPowerData implements Serializable {
    private List<ElectricityData> datas = new ArrayList<>();

    public List<ElectricityData> getDatas() {
        return datas;
    }
}
