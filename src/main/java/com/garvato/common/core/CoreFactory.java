package com.garvato.common.core;

import com.yy.mobile.util.log.MLog;

import java.lang.reflect.Constructor;
import java.util.HashMap;
import java.util.Map;

/**
 * Creates the cores. init gives the implementation class of each core interface
 * (CoreImplRegistry's table, through CoreManager.init); the first request for an interface
 * creates its implementation and every later request gets that same instance. Interfaces that
 * share an implementation class share one instance.
 */
public class CoreFactory {
    private static final String TAG = "CoreFactory";

    private static final Map<Class<? extends CoreService>, Class<? extends CoreService>> implementations = new HashMap<>();

    /* Keyed by implementation class */
    private static final Map<Class<?>, CoreService> cores = new HashMap<>();

    public static synchronized void init(Map<Class<? extends CoreService>, ? extends Class<? extends CoreService>> map) {
        if (map != null) {
            implementations.putAll(map);
        }
    }

    /**
     * Returns null, and logs, when no implementation is registered for the interface or it
     * cannot be created.
     */
    public static synchronized <T extends CoreService> T getCore(Class<T> cls) {
        if (cls == null) {
            return null;
        }
        Class<? extends CoreService> implClass = implementations.get(cls);
        if (implClass == null) {
            MLog.error(TAG, "no implementation registered for " + cls.getName());
            return null;
        }
        CoreService core = cores.get(implClass);
        if (core == null) {
            try {
                Constructor<? extends CoreService> constructor = implClass.getDeclaredConstructor();
                constructor.setAccessible(true);
                core = constructor.newInstance();
                cores.put(implClass, core);
                MLog.info(TAG, "created core %s for %s", implClass.getName(), cls.getName());
            } catch (Throwable th) {
                MLog.error(TAG, "create core " + implClass.getName() + " for " + cls.getName() + " failed", th);
                return null;
            }
        }
        return cls.cast(core);
    }

    /* The callers use these names for getCore as well */

    public static <T extends CoreService> T get(Class<T> cls) {
        return getCore(cls);
    }

    public static <T extends CoreService> T getInstance(Class<T> cls) {
        return getCore(cls);
    }

    public static <T extends CoreService> T getClient(Class<T> cls) {
        return getCore(cls);
    }

    public static <T extends CoreService> T createCore(Class<T> cls) {
        return getCore(cls);
    }

    public static <T extends CoreService> T create(Class<T> cls) {
        return getCore(cls);
    }

    public static <T extends CoreService> T singleInstance(Class<T> cls) {
        return getCore(cls);
    }
}
