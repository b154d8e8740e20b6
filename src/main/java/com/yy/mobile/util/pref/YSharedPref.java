package com.yy.mobile.util.pref;

import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Typed access to one SharedPreferences file; writes are applied asynchronously.
 */
public class YSharedPref {

    protected final SharedPreferences mPref;

    public YSharedPref(SharedPreferences preferences) {
        mPref = preferences;
    }

    public void put(String key, String value) {
        putString(key, value);
    }

    /** The string under the key; empty if none (callers compare it without a null check). */
    public String get(String key) {
        return getString(key, "");
    }

    public String getString(String key) {
        return getString(key, null);
    }

    public String getString(String key, String defaultValue) {
        return mPref.getString(key, defaultValue);
    }

    public void putString(String key, String value) {
        mPref.edit().putString(key, value).apply();
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return mPref.getBoolean(key, defaultValue);
    }

    public void putBoolean(String key, boolean value) {
        mPref.edit().putBoolean(key, value).apply();
    }

    /** The int under the key; -1 if none. */
    public int getInt(String key) {
        return getInt(key, -1);
    }

    public int getInt(String key, int defaultValue) {
        return mPref.getInt(key, defaultValue);
    }

    public void putInt(String key, int value) {
        mPref.edit().putInt(key, value).apply();
    }

    public long getLong(String key, long defaultValue) {
        return mPref.getLong(key, defaultValue);
    }

    public void putLong(String key, long value) {
        mPref.edit().putLong(key, value).apply();
    }

    /** The ints stored under the key (comma separated); null if none. */
    public List<Integer> getIntList(String key) {
        String value = getString(key, null);
        if (TextUtils.isEmpty(value)) {
            return null;
        }
        List<Integer> list = new ArrayList<>();
        for (String item : value.split(",")) {
            list.add(Integer.parseInt(item));
        }
        return list;
    }

    public void putIntList(String key, List<Integer> values) {
        putString(key, TextUtils.join(",", values));
    }

    public boolean contain(String key) {
        return mPref.contains(key);
    }

    public void remove(String key) {
        mPref.edit().remove(key).apply();
    }

    public void clear() {
        mPref.edit().clear().apply();
    }
}
