package com.yy.hiidostatis.defs.obj;

import java.util.LinkedHashMap;
import java.util.Map;

/** Extra key/value fields reported with an event. */
public class Property {
    private final Map<String, String> values = new LinkedHashMap<>();

    public void putString(String key, String value) {
        if (key != null) {
            values.put(key, value);
        }
    }

    public void put(String key, String value) {
        putString(key, value);
    }

    public String getString(String key) {
        return values.get(key);
    }

    public Map<String, String> getValues() {
        return values;
    }

    @Override
    public String toString() {
        return values.toString();
    }
}
