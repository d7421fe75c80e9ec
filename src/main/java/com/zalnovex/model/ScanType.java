/*
 * Forms an option tree. Each node has a label to show, a value to submit, and its child options in
 * datas, which starts as an empty list.
 */
package com.zalnovex.model;

import java.util.ArrayList;
import java.util.List;

/**
 * 扫码录入的选项（设备类型、厂家、型号、连接方式），datas为下一级选项
 */
public class ScanType {
    private String label;
    private String value;
    private List<ScanType> datas = new ArrayList<>();

    public String getLabel() {
        return label;
    }

    public String getValue() {
        return value;
    }

    public List<ScanType> getDatas() {
        return datas;
    }
}
