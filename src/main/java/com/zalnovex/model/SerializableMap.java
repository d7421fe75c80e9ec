/*
 * Wraps a map so it can travel as one Serializable value; its keys and values must also be
 * Serializable.
 */
package com.zalnovex.model;

import java.io.Serializable;
import java.util.Map;

/**
 * 用Bundle传递Map
 */
public class SerializableMap implements Serializable {
    private Map<Object, Object> map;

    public Map<Object, Object> getMap() {
        return map;
    }
}
