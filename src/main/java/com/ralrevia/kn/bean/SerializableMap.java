package com.ralrevia.kn.bean;

import java.io.Serializable;
import java.util.Map;

/**
 * Carries a map of request parameters (token, ids, proid, pronum, ...) from one screen to the next
 * through Bundle.putSerializable("serializableMap", ...). The map put in must itself be
 * serializable (the callers use HashMap with String values).
 */
public class SerializableMap implements Serializable {
    private Map<String, Object> map;

    public Map<String, Object> getMap() {
        return map;
    }

    public void setMap(Map<String, Object> map) {
        this.map = map;
    }
}
