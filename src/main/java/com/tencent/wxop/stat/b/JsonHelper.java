package com.tencent.wxop.stat.b;

import org.json.JSONObject;

public final class JsonHelper {
    private JsonHelper() {
    }

    /** Puts the value only when it is not empty. */
    public static void put(JSONObject json, String key, String value) {
        if (value != null && value.length() > 0) {
            try {
                json.put(key, value);
            } catch (Throwable ignored) {
            }
        }
    }
}
