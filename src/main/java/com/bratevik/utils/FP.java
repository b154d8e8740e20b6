package com.bratevik.utils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Null-safe helpers for collections, maps, strings and arrays.
 */
public class FP {

    public static boolean empty(Collection<?> c) {
        return c == null || c.isEmpty();
    }

    public static boolean empty(Map<?, ?> m) {
        return m == null || m.isEmpty();
    }

    public static boolean empty(CharSequence s) {
        return s == null || s.length() == 0;
    }

    public static <T> boolean empty(T[] a) {
        return a == null || a.length == 0;
    }

    public static boolean empty(int[] a) {
        return a == null || a.length == 0;
    }

    public static boolean empty(long[] a) {
        return a == null || a.length == 0;
    }

    public static boolean empty(byte[] a) {
        return a == null || a.length == 0;
    }

    public static int size(Collection<?> c) {
        return c == null ? 0 : c.size();
    }

    public static int size(Map<?, ?> m) {
        return m == null ? 0 : m.size();
    }

    /** The first element in iteration order, null when there is none. */
    public static <T> T first(Collection<T> c) {
        if (empty(c)) {
            return null;
        }
        Iterator<T> it = c.iterator();
        return it.next();
    }

    public static <T> List<T> toList(T[] a) {
        return a == null ? new ArrayList<T>() : new ArrayList<T>(Arrays.asList(a));
    }
}
