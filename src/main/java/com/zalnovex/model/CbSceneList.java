/*
 * Holds one linkage scene as id, name and status; it has getters but no setters or filling
 * constructor, so the fields keep Java defaults until filled from outside the class.
 */
package com.zalnovex.model;

/**
 * 联动列表，status为1时启用
 */
public class CbSceneList {
    private Long id;
    private String name;
    private int status;

    public Long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getStatus() {
        return status;
    }
}
