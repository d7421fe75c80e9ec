/*
 * Carries five task totals, each kept as a String exactly as set. Callers must parse them before
 * any arithmetic and will see null for any total never assigned. The class is Serializable without
 * a serialVersionUID, so changing its fields changes the computed one.
 */
package com.zalnovex.model;

import java.io.Serializable;

public class TaskColStatData implements Serializable {

    private String totalUser;
    private String totalInspection;
    private String totalMaintenance;
    private String totalTask;
    private String totalTaskWaitExec;

    public String getTotalInspection() {
        return totalInspection;
    }

    public void setTotalInspection(String totalInspection) {
        this.totalInspection = totalInspection;
    }

    public String getTotalMaintenance() {
        return totalMaintenance;
    }

    public void setTotalMaintenance(String totalMaintenance) {
        this.totalMaintenance = totalMaintenance;
    }

    public String getTotalTask() {
        return totalTask;
    }

    public void setTotalTask(String totalTask) {
        this.totalTask = totalTask;
    }

    public String getTotalTaskWaitExec() {
        return totalTaskWaitExec;
    }

    public void setTotalTaskWaitExec(String totalTaskWaitExec) {
        this.totalTaskWaitExec = totalTaskWaitExec;
    }

    public String getTotalUser() {
        return totalUser;
    }

    public void setTotalUser(String totalUser) {
        this.totalUser = totalUser;
    }
}
