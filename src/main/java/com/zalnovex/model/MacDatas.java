/*
 * Read-only record of a device: its mac, name and number, the equipmentType and stats ints,
 * statsName, and the project name, code and address. Only getters are declared, listed above the
 * fields, and no setter or constructor assigns values in this class.
 */
package com.zalnovex.model;

public class MacDatas {

    public int getEquipmentType() {
        return equipmentType;
    }

    public String getMac() {
        return mac;
    }

    public String getName() {
        return name;
    }

    public String getNumber() {
        return number;
    }

    public String getProjectAddress() {
        return projectAddress;
    }

    public String getProjectCode() {
        return projectCode;
    }

    public String getProjectName() {
        return projectName;
    }

    /**
     * An int, while statsName is a separate String field with its own getter.
     */
    public int getStats() {
        return stats;
    }

    public String getStatsName() {
        return statsName;
    }

    private int equipmentType;
    private String mac;
    private String name;
    private String number;
    private String projectAddress;
    private String projectCode;
    private String projectName;
    private int stats;
    private String statsName;
}
