package com.yy.yylivekit.utils;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public class AttributeValidator {

    /**
     * True when element is a JSON object holding every one of the keys.
     */
    public static boolean hasKeys(JsonElement element, String[] keys) {
        if (element == null || !element.isJsonObject()) {
            return false;
        }
        JsonObject object = element.getAsJsonObject();
        for (String key : keys) {
            if (!object.has(key)) {
                return false;
            }
        }
        return true;
    }
}
