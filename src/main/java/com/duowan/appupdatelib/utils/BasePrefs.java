/*
 * Wraps SharedPreferences so that every value this class writes is stored as a string. Ints and
 * booleans go through String.valueOf and are parsed back on read. A default is returned when the
 * key is missing, empty or unparsable. Writes use apply, so they reach the in-memory map at once
 * and are written to disk in the background.
 */
package com.duowan.appupdatelib.utils;

import android.content.SharedPreferences;
import android.text.TextUtils;

import com.duowan.appupdatelib.logger.DelegatingLogger;

public abstract class BasePrefs {
    protected final SharedPreferences prefs;

    public BasePrefs(SharedPreferences sharedPrefs) {
        this.prefs = sharedPrefs;
    }

    /**
     * Unlike getRawString, which always falls back to null, this lets the caller pick the default.
     */
    public String getString(String key, String defaultStr) {
        return this.prefs.getString(key, defaultStr);
    }

    public void putInt(String key, int value) {
        putRawString(key, String.valueOf(value));
    }

    public void putString2(String key, String value) {
        putRawString(key, value);
    }

    public boolean getBoolean(String key, boolean defaultBoolean) {
        String value = getRawString(key);
        // A missing (null) or empty stored value yields the default.
        if (TextUtils.isEmpty(value)) {
            return defaultBoolean;
        }
        try {
            // parseBoolean returns true only for "true" in any letter case, so other stored text
            // such as "1" reads as false rather than as the default.
            return Boolean.parseBoolean(value);
        } catch (Exception e) {
            DelegatingLogger.INSTANCE.e("YSharedPref", "dev failed to parse value for key: " + key + ", value:" + value, e);
        }
        return defaultBoolean;
    }

    public void putBoolean(String key, boolean value) {
        putRawString(key, String.valueOf(value));
    }

    public String getValue(String key) {
        return getRawString(key);
    }

    private int parseIntOrDefault(String intString, int defValue) {
        try {
            return Integer.parseInt(intString);
        } catch (NumberFormatException e) {
        }
        return defValue;
    }

    public int getInt(String key) {
        // -1 is used when the key is absent or does not parse; for example, a stored "abc" gives
        // -1.
        return getIntWithDefault(key, -1);
    }

    public final void putRawString(String key, String value) {
        // apply updates the in-memory map at once, so a read right after this sees the new value
        // even before it is on disk.
        this.prefs.edit().putString(key, value).apply();
    }

    public int getIntWithDefault(String key, int intDefault) {
        String value = getRawString(key);
        if (!TextUtils.isEmpty(value)) {
            return parseIntOrDefault(value, intDefault);
        }
        return intDefault;
    }

    public final String getRawString(String key) {
        return this.prefs.getString(key, null);
    }

   public void clear2() {
        this.prefs.edit().clear().apply();
    }
}
