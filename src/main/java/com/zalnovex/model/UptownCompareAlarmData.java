/*
 * Carries one page of theft analysis results: total counts all matching records, while datas holds
 * only this page.
 */
package com.zalnovex.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 一页窃电分析结果，total为总条数
 */
public class UptownCompareAlarmData implements Serializable {
    private int total;
    private List<CompareAlarmData> datas = new ArrayList<>();

    public int getTotal() {
        return total;
    }

    public List<CompareAlarmData> getDatas() {
        return datas;
    }
}
