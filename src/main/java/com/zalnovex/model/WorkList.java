/*
 * Describes one work order: its type and status, the project and device it concerns, who handled
 * it and when it was created, what was done, the result, any fault found, advice, and photos. It
 * has getters only, so nothing in the class changes a record once it is filled. It is
 * Serializable, so a whole order can be passed between screens.
 */
package com.zalnovex.model;

import java.io.Serializable;

/**
 * 工单：workOrderType 0 巡检，其他为维保
 */
public class WorkList implements Serializable {
    private String id;
    /**
     * Only 0 means inspection; every other value counts as maintenance.
     */
    private int workOrderType;
    private int status;
    private String projectCode;
    private String projectName;
    private String mac;
    private String macName;
    private String createTime;
    private String handlerName;
    private String content;
    private String result;
    private String malfunctionContent;
    private String suggest;
    /** 图片地址，以";"分隔 */
    private String imgUrls;

    public String getId() {
        return id;
    }

    public int getWorkOrderType() {
        return workOrderType;
    }

    public int getStatus() {
        return status;
    }

    public String getProjectCode() {
        return projectCode;
    }

    public String getProjectName() {
        return projectName;
    }

    public String getMac() {
        return mac;
    }

    public String getMacName() {
        return macName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getHandlerName() {
        return handlerName;
    }

    public String getContent() {
        return content;
    }

    public String getResult() {
        return result;
    }

    public String getMalfunctionContent() {
        return malfunctionContent;
    }

    public String getSuggest() {
        return suggest;
    }

    public String getImgUrls() {
        return imgUrls;
    }
}
