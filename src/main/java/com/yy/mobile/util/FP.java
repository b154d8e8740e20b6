package com.yy.mobile.util;

import android.util.SparseArray;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Map;

/**
 * Null-safe helpers for strings, collections, maps and arrays.
 */
public class FP {

    public static boolean empty(CharSequence s) {
        return s == null || s.length() == 0;
    }

    public static boolean empty(Collection<?> c) {
        return c == null || c.isEmpty();
    }

    public static boolean empty(Map<?, ?> m) {
        return m == null || m.isEmpty();
    }

    public static boolean empty(SparseArray<?> a) {
        return a == null || a.size() == 0;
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

    public static int size(CharSequence s) {
        return s == null ? 0 : s.length();
    }

    public static int size(Collection<?> c) {
        return c == null ? 0 : c.size();
    }

    public static int size(Map<?, ?> m) {
        return m == null ? 0 : m.size();
    }

    public static int size(SparseArray<?> a) {
        return a == null ? 0 : a.size();
    }

    public static <T> int size(T[] a) {
        return a == null ? 0 : a.length;
    }

    public static int size(int[] a) {
        return a == null ? 0 : a.length;
    }

    public static int size(long[] a) {
        return a == null ? 0 : a.length;
    }

    public static int size(byte[] a) {
        return a == null ? 0 : a.length;
    }

    public static int length(CharSequence s) {
        return size(s);
    }

    /** A copy of the list that later changes to the list do not reach; empty for null. */
    public static <T> List<T> getSnapshot(Collection<T> list) {
        return list == null ? new ArrayList<T>() : new ArrayList<T>(list);
    }

    /** A copy of at most the first {@code max} items of the list. */
    public static <T> List<T> getSnapshot(List<T> list, int max) {
        if (list == null) {
            return new ArrayList<T>();
        }
        return new ArrayList<T>(list.subList(0, Math.min(Math.max(max, 0), list.size())));
    }

    @SafeVarargs
    public static <T> List<T> toList(T... items) {
        return items == null ? new ArrayList<T>() : new ArrayList<T>(Arrays.asList(items));
    }

    public static List<Integer> toIntegerList(Collection<? extends Number> list) {
        List<Integer> out = new ArrayList<>();
        if (list != null) {
            for (Number n : list) {
                out.add(n == null ? null : n.intValue());
            }
        }
        return out;
    }

    /** As toIntegerList, for collections whose element type is not known. */
    public static List<Integer> toIntegerList2(Collection<?> list) {
        List<Integer> out = new ArrayList<>();
        if (list != null) {
            for (Object o : list) {
                out.add(o instanceof Number ? ((Number) o).intValue() : null);
            }
        }
        return out;
    }

    public static boolean eq(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }

    /** The first {@code n} characters of the string, or all of it if shorter. */
    public static String take(int n, String s) {
        if (s == null) {
            return null;
        }
        return s.length() <= n ? s : s.substring(0, Math.max(n, 0));
    }
}
