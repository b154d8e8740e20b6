package com.yy.yycloud.bs2.utility;

import android.util.Base64;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/** Argument checks and small helpers of the storage SDK. */
public final class Utility {
    private Utility() {
    }

    /** Throws IllegalArgumentException with the message when value is null. */
    public static void rejectNull(Object value, String message) {
        if (value == null) {
            throw new IllegalArgumentException(message);
        }
    }

    /** Throws IllegalArgumentException when the string is empty or the number is 0. */
    public static void rejectEmptyValue(Object value, String message) {
        if (value instanceof String && ((String) value).isEmpty()
                || value instanceof Number && ((Number) value).longValue() == 0) {
            throw new IllegalArgumentException(message);
        }
    }

    public static String getStackTrace(Throwable t) {
        StringWriter writer = new StringWriter();
        t.printStackTrace(new PrintWriter(writer));
        return writer.toString();
    }

    public static <K, V> Map<K, V> copyMap(Map<K, V> map) {
        return map == null ? null : new HashMap<>(map);
    }

    public static String generateRequestId() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    public static String joinString(String separator, List<String> items) {
        StringBuilder sb = new StringBuilder();
        for (String item : items) {
            if (sb.length() > 0) {
                sb.append(separator);
            }
            sb.append(item);
        }
        return sb.toString();
    }

    public static String encodeBase64(byte[] data) {
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }
}
