package com.yy.mobile.util.valid;

import java.util.Collection;
import java.util.Map;

/**
 * Blank checks: null, or empty once trimmed (text), or without elements (collections, maps,
 * arrays).
 */
public class BlankUtil {

    public static boolean isBlank(Object object) {
        if (object == null) {
            return true;
        }
        if (object instanceof CharSequence) {
            return object.toString().trim().isEmpty();
        }
        if (object instanceof Collection) {
            return ((Collection<?>) object).isEmpty();
        }
        if (object instanceof Map) {
            return ((Map<?, ?>) object).isEmpty();
        }
        if (object instanceof Object[]) {
            return ((Object[]) object).length == 0;
        }
        return false;
    }
}
