/*
 * Copies fields marked @SavedState between a Fragment and a Bundle by reflection, so
 * saveInstanceState and restoreInstanceState must be used on the same fragment class. Both methods
 * walk the concrete class's declared fields and build the same key for each. They pick the Bundle
 * getter or putter from the field's declared type: generic ArrayList or SparseArray, then
 * primitives, then primitive or Parcelable arrays, then String, CharSequence, Bundle, Serializable
 * or Parcelable objects. A field whose type matches no branch is skipped on both sides. Each
 * method runs its whole loop inside one try, so the first exception is logged and the fields after
 * it are not processed.
 */
package com.yy.mobile.util.instanceinject;

import android.os.Bundle;
import android.os.Parcelable;
import android.util.SparseArray;

import androidx.fragment.app.Fragment;

import com.yy.mobile.util.log.MLog;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;

public class InstanceStateInjectUtil {
    /**
     * The key is the runtime class's simple name, an underscore and the field name, e.g.
     * "ProfileFragment_count"; because the runtime class is used, a subclass instance writes and
     * reads keys under the subclass's name.
     */
    private static String generateKey(Fragment fragment, String fieldName) {
        return fragment.getClass().getSimpleName() + "_" + fieldName;
    }

    /**
     * A missing key for a primitive field gives the Bundle default (0 or false), which overwrites
     * any initial value; for String, CharSequence, Bundle and array fields the getters give null.
     */
    public static void restoreInstanceState(Fragment fragment, Bundle savedInstanceState) {
        // A null Bundle means no saved state exists, as on first creation, so every field keeps
        // its initial value.
        if (savedInstanceState == null) {
            return;
        }

        // getDeclaredFields returns only the fields declared by the fragment's own class, so
        // annotated fields declared in a superclass are neither saved nor restored.
        Field[] fields = fragment.getClass().getDeclaredFields();
        try {
            for (Field field : fields) {
                // Annotated fields are normally private, and field.get or field.set would throw
                // IllegalAccessException without this.
                field.setAccessible(true);
                String key = InstanceStateInjectUtil.generateKey(fragment, field.getName());

                if (field.getAnnotation(SavedState.class) != null) {
                    MLog.debug(fragment, "restore instance");

                    Class<?> type = field.getType();
                    Type gType = field.getGenericType();
                    // Only a generic declared type such as ArrayList<String> reaches this branch;
                    // a raw ArrayList field falls through to the object branch below.
                    if (gType instanceof ParameterizedType) {
                        /** 复杂数据类型*/
                        ParameterizedType pType = (ParameterizedType) gType;
                        // The first type argument must be a concrete class; a wildcard or type
                        // variable makes this cast throw ClassCastException, which ends the loop
                        // through the outer catch.
                        Class parameterizedType = (Class) pType.getActualTypeArguments()[0];

                        // Matching uses the declared raw type, so a field declared as List<String>
                        // prints as "interface java.util.List" and is not handled, even when it
                        // holds an ArrayList.
                        String className = pType.getRawType().toString();
                        if (className.equals("class java.util.ArrayList")) {
                            /** 处理ArrayList数据类型*/
                            MLog.debug("inject", "restore arrayList");
                            // The element type is matched on the full generic string: a field
                            // declared ArrayList<Integer> prints as
                            // "java.util.ArrayList<java.lang.Integer>" and so is read with
                            // getIntegerArrayList.
                            if (gType.toString().equals("java.util.ArrayList<java.lang.Integer>")) {
                                field.set(fragment, savedInstanceState.getIntegerArrayList(key));
                            } else if (gType.toString().equals("java.util.ArrayList<java.lang.String>")) {
                                field.set(fragment, savedInstanceState.getStringArrayList(key));
                            } else if (gType.toString().equals("java.util.ArrayList<java.lang.CharSequence>")) {
                                field.set(fragment, savedInstanceState.getCharSequenceArrayList(key));
                            } else if (parameterizedType.getSuperclass().isAssignableFrom(Parcelable.class)) {
                                // Unlike the three lists above, this list is appended to the list
                                // the field already holds instead of replacing it. The field must
                                // therefore be non-null before this call, and items already in the
                                // list stay ahead of the restored ones.
                                ArrayList l = savedInstanceState.getParcelableArrayList(key);
                                if (field.get(fragment) != null) {
                                    ((ArrayList) field.get(fragment)).addAll(l);
                                }
                            }
                        } else if (className.equals("class android.util.SparseArray")) {
                            /** 处理SparseArray数据类型*/
                            if (parameterizedType.getSuperclass().isAssignableFrom(Parcelable.class)) {
                                SparseArray s = savedInstanceState.getSparseParcelableArray(key);
                                // The same rule holds for SparseArray: the field must already hold
                                // an instance. Each restored key is put into it, which replaces an
                                // entry with the same key and keeps all other entries.
                                if (field.get(fragment) != null) {
                                    SparseArray fieldS = (SparseArray) field.get(fragment);
                                    for (int i = 0; i < s.size(); i++) {
                                        fieldS.put(s.keyAt(i), s.valueAt(i));
                                    }

                                }
                            }
                        }
                    } else if (type.isPrimitive()) {
                        /** 处理基本数据类型*/
                        if (type.equals(int.class))
                            field.set(fragment, savedInstanceState.getInt(key));
                        else if (type.equals(char.class))
                            field.set(fragment, savedInstanceState.getChar(key));
                        else if (type.equals(boolean.class))
                            field.set(fragment, savedInstanceState.getBoolean(key));
                        else if (type.equals(byte.class))
                            field.set(fragment, savedInstanceState.getByte(key));
                        else if (type.equals(long.class))
                            field.set(fragment, savedInstanceState.getLong(key));
                        else if (type.equals(float.class))
                            field.set(fragment, savedInstanceState.getFloat(key));
                        else if (type.equals(double.class))
                            field.set(fragment, savedInstanceState.getDouble(key));
                        else if (type.equals(short.class))
                            field.set(fragment, savedInstanceState.getShort(key));
                    } else if (type.isArray()) {
                        // Component types must match exactly, so an array of a concrete Parcelable
                        // class such as Foo[] is not Parcelable.class and is skipped.
                        Class<?> componentType = type.getComponentType();
                        /** 处理数组类对象*/
                        if (componentType.equals(int.class))
                            field.set(fragment, savedInstanceState.getIntArray(key));
                        else if (componentType.equals(char.class))
                            field.set(fragment, savedInstanceState.getCharArray(key));
                        else if (componentType.equals(boolean.class))
                            field.set(fragment, savedInstanceState.getBooleanArray(key));
                        else if (componentType.equals(byte.class))
                            field.set(fragment, savedInstanceState.getByteArray(key));
                        else if (componentType.equals(long.class))
                            field.set(fragment, savedInstanceState.getLongArray(key));
                        else if (componentType.equals(float.class))
                            field.set(fragment, savedInstanceState.getFloatArray(key));
                        else if (componentType.equals(double.class))
                            field.set(fragment, savedInstanceState.getDoubleArray(key));
                        else if (componentType.equals(short.class))
                            field.set(fragment, savedInstanceState.getShortArray(key));
                        else if (componentType.equals(Parcelable.class)) {
                            // getParcelableArray returns Parcelable[], which only a field declared
                            // as Parcelable[] can take; this matches the save-side check.
                            field.set(fragment, savedInstanceState.getParcelableArray(key));
                        }
                    } else {
                        // The exact declared-type checks come first, so a String field uses
                        // getString even though String is also Serializable. Other fields are
                        // tried as Serializable and then as Parcelable, based on the stored
                        // value's runtime type.
                        if (type.equals(String.class)) {
                            field.set(fragment, savedInstanceState.getString(key));
                        } else if (type.equals(CharSequence.class)) {
                            field.set(fragment, savedInstanceState.getCharSequence(key));
                        } else if (type.equals(Bundle.class)) {
                            field.set(fragment, savedInstanceState.getBundle(key));
                        } else if (savedInstanceState.getSerializable(key) instanceof Serializable) {
                            field.set(fragment, savedInstanceState.getSerializable(key));
                        } else if (savedInstanceState.getParcelable(key) instanceof Parcelable) {
                            field.set(fragment, savedInstanceState.getParcelable(key));
                        }
                    }
                }
            }
        } catch (Exception ex) {
            // The error is only logged: fields handled before the failing one stay restored, and
            // the later ones keep their current values.
            MLog.error(fragment, ex);
        }
    }

    /**
     * This must run in the fragment's save step so restoreInstanceState later finds values under
     * the same keys.
     */
    public static void saveInstanceState(Fragment fragment, Bundle outState) {
        Field[] fields = fragment.getClass().getDeclaredFields();
        try {
            for (Field field : fields) {
                field.setAccessible(true);
                String key = InstanceStateInjectUtil.generateKey(fragment, field.getName());
                // The value is read for every declared field, annotated or not, before the
                // annotation check.
                Object value = field.get(fragment);

                // 处理字段
                if (field.getAnnotation(SavedState.class) != null) {
                    MLog.debug("inject", "inject save instance=" + field.getName());
                    // For a primitive field, field.get has already boxed the value, which is why
                    // the primitive branch below casts value to Integer, Character and so on
                    // before each put.
                    Class<?> type = field.getType();
                    Type gType = field.getGenericType();
                    if (gType instanceof ParameterizedType) {
                        /** 处理复杂数据类型，比如ArrayList，SparseArray等*/
                        ParameterizedType pType = (ParameterizedType) gType;
                        // This is the same type-argument cast as in restore, so a wildcard
                        // argument also ends the save loop here.
                        Class parameterizedType = (Class) pType.getActualTypeArguments()[0];

                        String className = pType.getRawType().toString();
                        if (className.equals("class java.util.ArrayList")) {
                            /** 处理ArrayList数据类型*/
                            MLog.debug("inject", "save arrayList");
                            if (gType.toString().equals("java.util.ArrayList<java.lang.Integer>")) {
                                // A null list is stored as null, and restore then sets the field
                                // to null.
                                outState.putIntegerArrayList(key, (ArrayList<Integer>) value);
                            } else if (gType.toString().equals("java.util.ArrayList<java.lang.String>")) {
                                outState.putStringArrayList(key, (ArrayList<String>) value);
                            } else if (gType.toString().equals("java.util.ArrayList<java.lang.CharSequence>")) {
                                outState.putCharSequenceArrayList(key, (ArrayList<CharSequence>) value);
                            } else if (parameterizedType.getSuperclass().isAssignableFrom(Parcelable.class)) {
                                MLog.debug("inject", "save arrayList parcelable");
                                // The list is stored unchanged; restore appends its items to the
                                // field's existing list instead of assigning it.
                                outState.putParcelableArrayList(key, (ArrayList) value);
                            }
                        } else if (className.equals("class android.util.SparseArray")) {
                            /** 处理SparseArray数据类型*/
                            if (parameterizedType.getSuperclass().isAssignableFrom(Parcelable.class)) {
                                outState.putSparseParcelableArray(key, (SparseArray) value);
                            }
                        }
                    } else {
                        /** 处理普通对象*/
                        if (type.isPrimitive()) {
                            // 处理基本数据类型
                            if (type.equals(int.class))
                                outState.putInt(key, (Integer) value);
                            else if (type.equals(char.class))
                                outState.putChar(key, (Character) value);
                            else if (type.equals(boolean.class))
                                outState.putBoolean(key, (Boolean) value);
                            else if (type.equals(byte.class))
                                outState.putByte(key, (Byte) value);
                            else if (type.equals(long.class))
                                outState.putLong(key, (Long) value);
                            else if (type.equals(float.class))
                                outState.putFloat(key, (Float) value);
                            else if (type.equals(double.class))
                                outState.putDouble(key, (Double) value);
                            else if (type.equals(short.class))
                                outState.putShort(key, (Short) value);
                        } else if (type.isArray()) {
                            /** 处理数组类对象*/
                            Class<?> componentType = type.getComponentType();

                            if (componentType.equals(int.class))
                                outState.putIntArray(key, (int[]) value);
                            else if (componentType.equals(char.class))
                                outState.putCharArray(key, (char[]) value);
                            else if (componentType.equals(boolean.class))
                                outState.putBooleanArray(key, (boolean[]) value);
                            else if (componentType.equals(byte.class))
                                outState.putByteArray(key, (byte[]) value);
                            else if (componentType.equals(long.class))
                                outState.putLongArray(key, (long[]) value);
                            else if (componentType.equals(float.class))
                                outState.putFloatArray(key, (float[]) value);
                            else if (componentType.equals(double.class))
                                outState.putDoubleArray(key, (double[]) value);
                            else if (componentType.equals(short.class))
                                outState.putShortArray(key, (short[]) value);
                            else if (componentType.equals(Parcelable.class)) {
                                // Only a field declared exactly as Parcelable[] reaches this put;
                                // arrays of a concrete Parcelable class match no branch and are
                                // not saved.
                                outState.putParcelableArray(key, (Parcelable[]) value);
                            }
                        } else {
                            // Order matters: String, CharSequence and Bundle are matched by
                            // declared type before the Serializable test, and Serializable is
                            // tested before Parcelable, so a value that implements both is stored
                            // with putSerializable. A null value fails both instanceof tests and
                            // nothing is stored.
                            if (type.equals(String.class)) {
                                outState.putString(key, (String) value);
                            } else if (type.equals(CharSequence.class)) {
                                outState.putCharSequence(key, (CharSequence) value);
                            } else if (type.equals(Bundle.class)) {
                                outState.putBundle(key, (Bundle) value);
                            } else if (value instanceof Serializable) {
                                MLog.debug(fragment, "state inject serializable");
                                outState.putSerializable(key, (Serializable) value);
                            } else if (value instanceof Parcelable) {
                                MLog.debug(fragment, "state inject Parcelable");
                                outState.putParcelable(key, (Parcelable) value);
                            }
                        }
                    }
                }
            }
        } catch (Exception ex) {
            MLog.error(fragment, ex);
        }
    }
}
