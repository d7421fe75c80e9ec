/*
 * Holds two int counts, totalInspection and totalMaintenance, each 0 until set. The setter
 * parameters are named inspectionTime and maintenanceTime, but they assign the totals.
 */
package com.zalnovex.model;

public class InspectStat {
    private int totalInspection;


    private int totalMaintenance;

    public int getTotalInspection() {
        return totalInspection;
    }

    public void setTotalInspection(int inspectionTime) {
        this.totalInspection = inspectionTime;
    }

    public int getTotalMaintenance() {
        return totalMaintenance;
    }

    public void setTotalMaintenance(int maintenanceTime) {
        this.totalMaintenance = maintenanceTime;
    }
}
