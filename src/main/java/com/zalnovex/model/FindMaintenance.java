/*
 * Holds one maintenance record in full: project code and name, device mac, when the work happened,
 * the work and fault descriptions, the outcome, a suggestion, creation time and image lists. Every
 * field is a string read through a getter only, so times are not parsed here and image lists must
 * be split by the caller.
 */
package com.zalnovex.model;

import java.io.Serializable;

/**
 * 维保记录详情
 */
public class FindMaintenance implements Serializable {
    private String id;
    private String projectCode;
    private String projectName;
    private String mac;
    private String maintenanceTime;
    private String maintenanceContent;
    private String malfunctionContent;
    private String handledResult;
    private String suggest;
    private String createTime;
    /** 维保前后的图片，以";"分隔 */
    private String imgUrls;
    /**
     * beforeImgs and afterImgs are held apart from imgUrls; this class does not derive one from
     * the other.
     */
    private String beforeImgs;
    private String afterImgs;

    public String getId() {
        return id;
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

    public String getMaintenanceTime() {
        return maintenanceTime;
    }

    public String getMaintenanceContent() {
        return maintenanceContent;
    }

    public String getMalfunctionContent() {
        return malfunctionContent;
    }

    public String getHandledResult() {
        return handledResult;
    }

    public String getSuggest() {
        return suggest;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getImgUrls() {
        return imgUrls;
    }

    public String getBeforeImgs() {
        return beforeImgs;
    }

    public String getAfterImgs() {
        return afterImgs;
    }
}
