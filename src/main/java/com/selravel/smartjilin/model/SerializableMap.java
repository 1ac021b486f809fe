package com.selravel.smartjilin.model;

import java.io.Serializable;
import java.util.Map;

/**
 * Carries a Map<String,String> (the WeChat login data) through a Bundle.
 * The map itself must be serializable, e.g. a HashMap.
 */
public class SerializableMap implements Serializable {
    private static final long serialVersionUID = 1L;

    private Map<String, String> stringMap;

    public Map<String, String> getStringMap() {
        return stringMap;
    }

    public void setStringMap(Map<String, String> stringMap) {
        this.stringMap = stringMap;
    }
}
