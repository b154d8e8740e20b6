package com.duowan.mobile.utils;

import com.yy.mobile.model.collection.ImmutableSparseArray;

import java.util.Collection;
import java.util.Map;

/**
 * Null-safe size and emptiness checks for collections, maps and strings.
 */
public class CollectionUtils {

    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    public static boolean isEmpty(Map<?, ?> map) {
        return map == null || map.isEmpty();
    }

    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }

    public static int size(Collection<?> collection) {
        return collection == null ? 0 : collection.size();
    }

    public static int size(Map<?, ?> map) {
        return map == null ? 0 : map.size();
    }

    public static int size(Object[] array) {
        return array == null ? 0 : array.length;
    }

    public static int sizeOf(Collection<?> collection) {
        return size(collection);
    }

    public static int sizeOf(Map<?, ?> map) {
        return size(map);
    }

    public static int sizeOf(ImmutableSparseArray<?> array) {
        return array == null ? 0 : array.size();
    }
}
