package com.yy.mobile.util;

import java.lang.reflect.Field;

/**
 * Reading fields that a class does not expose.
 */
public class ReflectionUtils {

    /** The value of the named field, declared in the class or a superclass; null if none. */
    public static Object getFieldValue(Class<?> clazz, String name, Object target) {
        for (Class<?> c = clazz; c != null; c = c.getSuperclass()) {
            try {
                Field field = c.getDeclaredField(name);
                field.setAccessible(true);
                return field.get(target);
            } catch (NoSuchFieldException e) {
                // look in the superclass
            } catch (IllegalAccessException e) {
                return null;
            }
        }
        return null;
    }
}
