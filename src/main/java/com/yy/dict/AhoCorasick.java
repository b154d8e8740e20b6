/*
 * Static entry points to a native word dictionary loaded from the "ahocorasick" library.
 * createDict builds the dictionary from a JSON string of words, the check and mask calls query it,
 * and destroyDict releases it.
 */
package com.yy.dict;

import android.util.Log;

public class AhoCorasick {

    public static native void addWord(String str, boolean flag);

    public static native void destroyDict();

    private static native void newDict(String str);

    public static native boolean containsSensitiveWord(String str);

    public static native String shieldWord(String str);

    public static void createDict(String strJsonSensitiveWords) {
        // Null or empty input never reaches newDict.
        if (strJsonSensitiveWords != null && strJsonSensitiveWords.length() != 0) {
            newDict(strJsonSensitiveWords);
        }
    }

    static {
        try {
            System.loadLibrary("ahocorasick");
        } catch (Exception e) {
            Log.e("AhoCorasick", "init err", e);
        }
    }
}
