package com.yy.hiidostatis.api;

import java.util.LinkedHashMap;
import java.util.Map;

/** The fields of one statistics record, in the order they were put. */
public class StatisContent {
    private final Map<String, String> content = new LinkedHashMap<>();

    public void put(String key, String value) {
        if (key != null) {
            content.put(key, value == null ? "" : value);
        }
    }

    public void put(String key, int value) {
        put(key, String.valueOf(value));
    }

    public void put(String key, long value) {
        put(key, String.valueOf(value));
    }

    public void put(String key, double value) {
        put(key, String.valueOf(value));
    }

    public String get(String key) {
        return content.get(key);
    }

    public Map<String, String> getContent() {
        return content;
    }

    public boolean isEmpty() {
        return content.isEmpty();
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> e : content.entrySet()) {
            if (sb.length() > 0) {
                sb.append('&');
            }
            sb.append(e.getKey()).append('=').append(e.getValue());
        }
        return sb.toString();
    }
}
