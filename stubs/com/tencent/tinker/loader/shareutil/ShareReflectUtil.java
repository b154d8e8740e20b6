// Stand-in for Tinker (com.tencent.tinker, hot patching), which no registry serves: only what this project calls. No patch is ever loaded or applied here.
package com.tencent.tinker.loader.shareutil;

import android.content.Context;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public final class ShareReflectUtil {
    private ShareReflectUtil() {
    }

    /** The field of that name in the class or a superclass, made accessible. */
    public static Field findField(Class<?> cls, String name) throws NoSuchFieldException {
        for (Class<?> c = cls; c != null; c = c.getSuperclass()) {
            try {
                Field field = c.getDeclaredField(name);
                field.setAccessible(true);
                return field;
            } catch (NoSuchFieldException ignored) {
            }
        }
        throw new NoSuchFieldException("Field " + name + " not found in " + cls);
    }

    public static Field findField(Object instance, String name) throws NoSuchFieldException {
        return findField(instance.getClass(), name);
    }

    /** The process's ActivityThread object, read through the given ActivityThread class. */
    public static Object getActivityThread(Context context, Class<?> activityThread) {
        try {
            Method current = activityThread.getMethod("currentActivityThread");
            current.setAccessible(true);
            return current.invoke(null);
        } catch (Throwable t) {
            return null;
        }
    }
}
