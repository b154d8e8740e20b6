/*
 * Reads Android system properties through reflection on the hidden android.os.SystemProperties
 * class. Its get, getBoolean, getLong and getInt methods are looked up once, when the class loads,
 * and cached in static fields. Each public getter invokes its cached method statically. It falls
 * back to an empty string, or to the caller's default, when the lookup failed or the call throws a
 * reflection exception.
 */
package com.yy.mobile.andpermission.utils;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * @description 获取Android系统属性key-value的值的工具类
 */

public class SystemPropertyUtils {

    /**
     * Each field stays null if init could not resolve it, and every getter checks its own field
     * before invoking it.
     */
    private static Method sGet;
    private static Method sGetBoolean;
    private static Method sGetLong;
    private static Method sGetInt;

    static {
        // Runs once at class load, so the cached methods are set before any getter can run.
        init();
    }

    /**
     * Lookups run in order and stop at the first failure, which is printed rather than rethrown.
     * For example, a missing getBoolean leaves sGet set but sGetBoolean, sGetLong and sGetInt
     * null.
     */
    private static void init() {
        try {
            Class<?> cl = Class.forName("android.os.SystemProperties");
            sGet = cl.getDeclaredMethod("get", new Class<?>[]{String.class});
            sGetBoolean = cl.getDeclaredMethod("getBoolean", new Class<?>[]{String.class, boolean.class});
            sGetLong = cl.getDeclaredMethod("getLong", new Class<?>[]{String.class, long.class});
            sGetInt = cl.getDeclaredMethod("getInt", new Class<?>[]{String.class, int.class});
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
    }

    public static String get(String key) {
        if (sGet != null) {
            try {
                // The receiver is null because the target method is static.
                return (String) sGet.invoke(null, new Object[]{key});
            } catch (IllegalAccessException e) {
                e.printStackTrace();
                return "";
            } catch (InvocationTargetException e) {
                e.printStackTrace();
                return "";
            }
        }
        return "";
    }

    public static boolean getBoolean(String key, boolean def) {
        if (sGetBoolean != null) {
            //noinspection ConstantConditions
            try {
                // The boxed Boolean result is unboxed by the cast. def is passed to the underlying
                // method and also returned on any failure.
                return (boolean) sGetBoolean.invoke(null, new Object[]{key, def});
            } catch (IllegalAccessException e) {
                e.printStackTrace();
                return def;
            } catch (InvocationTargetException e) {
                e.printStackTrace();
                return def;
            }
        }
        return def;
    }

    public static int getInt(String key, int def) {
        if (sGetInt != null) {
            //noinspection ConstantConditions
            try {
                return (int) sGetInt.invoke(null, new Object[]{key, def});
            } catch (IllegalAccessException e) {
                e.printStackTrace();
                return def;
            } catch (InvocationTargetException e) {
                e.printStackTrace();
                return def;
            }
        }
        return def;
    }

    public static long getLong(String key, long def) {
        if (sGetLong != null) {
            //noinspection ConstantConditions
            try {
                return (long) sGetLong.invoke(null, new Object[]{key, def});
            } catch (IllegalAccessException e) {
                e.printStackTrace();
                return def;
            } catch (InvocationTargetException e) {
                e.printStackTrace();
                return def;
            }
        }
        return def;
    }
}
