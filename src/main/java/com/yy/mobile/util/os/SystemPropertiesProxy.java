package com.yy.mobile.util.os;

import android.content.Context;

import com.yy.mobile.util.log.MLog;

import dalvik.system.DexFile;

import java.io.File;
import java.lang.reflect.Method;

/**
 * Reads and writes android.os.SystemProperties through reflection; failures fall back to a default
 * instead of throwing.
 */
public class SystemPropertiesProxy {
    public static final String TAG = "SystemPropertiesProxy";

    /**
     * a private constructor to prevent instantiation of this class.
     */
    private SystemPropertiesProxy() {

    }

    /**
     * get a system property.
     * 
     * @param context
     *            the host context.
     * @param key
     *            the property key.
     * @return the property's value.
     */
    public static String get(Context context, String key) throws IllegalArgumentException {
        // Empty string, not null, is the result when the hidden class or method cannot be reached.
        String ret = "";
        try {
            ClassLoader cl = context.getClassLoader();
            @SuppressWarnings("rawtypes")
            Class systemProperties = cl.loadClass("android.os.SystemProperties");
            // Parameters Types
            @SuppressWarnings("rawtypes")
            Class[] paramTypes = { String.class };
            @SuppressWarnings("unchecked")
            Method get = systemProperties.getMethod("get", paramTypes);
            // Parameters
            Object[] params = { new String(key) };
            // The method is static, so the receiver passed to invoke is ignored.
            ret = (String) get.invoke(systemProperties, params);
        } catch (IllegalArgumentException iAE) {
            // IllegalArgumentException is rethrown so bad arguments reach the caller, while every
            // other failure is only logged.
            throw iAE;
        } catch (Exception e) {
            MLog.error(TAG, e);
            ret = "";
        }
        return ret;
    }

    /**
     * get a system property.
     * 
     * @param context
     *            the host context.
     * @param key
     *            the property key.
     * @param def
     *            the default value of this property, in case this property not
     *            exists in system.
     * @return the property's value.
     */
    public static String get(Context context, String key, String def)
        throws IllegalArgumentException {
        String ret = def;
        try {
            ClassLoader cl = context.getClassLoader();
            Class<?> systemProperties = cl.loadClass("android.os.SystemProperties");
            // Parameters Types
            Class<?>[] paramTypes = { String.class, String.class };
            Method get = systemProperties.getMethod("get", paramTypes);
            // Parameters
            Object[] params = { new String(key), new String(def) };
            ret = (String) get.invoke(systemProperties, params);
        } catch (IllegalArgumentException iAE) {
            throw iAE;
        } catch (Exception e) {
            MLog.error(TAG, e);
            ret = def;
        }
        return ret;
    }

    /**
     * get a system property.
     * 
     * @param context
     *            the host context.
     * @param key
     *            the property key.
     * @param def
     *            the default value of this property, in case this property not
     *            exists in system.
     * @return the property's value.
     */
    public static Integer getInt(Context context, String key, int def)
        throws IllegalArgumentException {
        Integer ret = Integer.valueOf(def);
        try {
            ClassLoader cl = context.getClassLoader();
            Class<?> systemProperties = cl.loadClass("android.os.SystemProperties");
            // Parameters Types
            Class<?>[] paramTypes = { String.class, int.class };
            Method getInt = systemProperties.getMethod("getInt", paramTypes);
            // Parameters
            Object[] params = { new String(key), new Integer(def) };
            // The system side parses the property and hands back def when it is missing or not a
            // valid integer.
            ret = (Integer) getInt.invoke(systemProperties, params);
        } catch (IllegalArgumentException iAE) {
            throw iAE;
        } catch (Exception e) {
            MLog.error(TAG, e);
            ret = def;
        }
        return ret;
    }

    /**
     * get a system property.
     * 
     * @param context
     *            the host context.
     * @param key
     *            the property key.
     * @param def
     *            the default value of this property, in case this property not
     *            exists in system.
     * @return the property's value.
     */
    public static Boolean getBoolean(Context context, String key, boolean def)
        throws IllegalArgumentException {
        Boolean ret = Boolean.valueOf(def);
        try {
            ClassLoader cl = context.getClassLoader();
            Class<?> systemProperties = cl.loadClass("android.os.SystemProperties");
            // Parameters Types
            Class<?>[] paramTypes = { String.class, boolean.class };
            Method getInt = systemProperties.getMethod("getBoolean", paramTypes);
            // Parameters
            Object[] params = { new String(key), new Boolean(def) };
            // The system side decides which strings count as true or false and returns def for
            // anything else.
            ret = (Boolean) getInt.invoke(systemProperties, params);
        } catch (IllegalArgumentException iAE) {
            throw iAE;
        } catch (Exception e) {
            MLog.error(TAG, e);
            ret = Boolean.valueOf(def);
        }
        return ret;
    }

    /**
     * get a system property.
     * 
     * @param context
     *            the host context.
     * @param key
     *            the property key.
     * @param def
     *            the default value of this property, in case this property not
     *            exists in system.
     * @return the property's value.
     */
    public static Long getLong(Context context, String key, long def)
        throws IllegalArgumentException {
        Long ret = Long.valueOf(def);
        try {
            ClassLoader cl = context.getClassLoader();
            Class<?> systemProperties = cl.loadClass("android.os.SystemProperties");
            // Parameters Types
            Class<?>[] paramTypes = { String.class, long.class };
            Method getLong = systemProperties.getMethod("getLong", paramTypes);
            // Parameters
            Object[] params = { new String(key), new Long(def) };
            // The long is boxed for reflection and unboxed by the invoked method; def comes back
            // on any failure besides IllegalArgumentException.
            ret = (Long) getLong.invoke(systemProperties, params);
        } catch (IllegalArgumentException iAE) {
            throw iAE;
        } catch (Exception e) {
            MLog.error(TAG, e);
            ret = Long.valueOf(def);
        }
        return ret;
    }

    /**
     * set a system property.
     * 
     * @param context
     *            the host context.
     * @param key
     *            the property key.
     * @param value
     *            the value to be set.
     */
    @SuppressWarnings("deprecation")
    public static void set(Context context, String key, String value)
        throws IllegalArgumentException {
        try {
            final File file = new File("/system/app/Settings.apk");
            // Opening this file throws when it is absent, so the property write is skipped and
            // only the error is logged.
            final DexFile df = new DexFile(file);

            ClassLoader cl = context.getClassLoader();
            Class<?> systemProperties;
            systemProperties = Class.forName("android.os.SystemProperties");
            // Parameters Types
            Class<?>[] paramTypes = { String.class, String.class };
            Method set = systemProperties.getMethod("set", paramTypes);
            // Parameters
            Object[] params = { new String(key), new String(value) };
            // Writing system properties usually needs system privileges; a refused write surfaces
            // inside the invocation exception and is only logged.
            set.invoke(systemProperties, params);
        } catch (IllegalArgumentException iAE) {
            throw iAE;
        } catch (Exception e) {
            MLog.error(TAG, e);
        }
    }
}
