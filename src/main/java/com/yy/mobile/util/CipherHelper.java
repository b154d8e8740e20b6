package com.yy.mobile.util;

/**
 * Reads the account values an earlier version of the app stored encrypted. The cipher of those
 * values is not part of this app, so they read as not set: the caller's default for numbers and
 * "" for text.
 */
public class CipherHelper {

    private static final CipherHelper INSTANCE = new CipherHelper();

    public static CipherHelper getInstance() {
        return INSTANCE;
    }

    public int decryptInt(String value, int defaultValue) {
        return defaultValue;
    }

    public String decryptString(String value) {
        return "";
    }
}
