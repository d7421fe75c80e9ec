/*
 * Carries one page of theft analysis settings: total is the count across all pages, and datas
 * holds only this page's entries.
 */
package com.zalnovex.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 一页窃电分析配置，total为总条数
 */
public class UptownCompareData implements Serializable {
    private int total;
    private List<CompareData> datas = new ArrayList<>();

    public int getTotal() {
        return total;
    }

    public List<CompareData> getDatas() {
        return datas;
    }
}
