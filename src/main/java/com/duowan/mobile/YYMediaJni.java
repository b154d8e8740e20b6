package com.duowan.mobile;

/**
 * Loads the native media libraries.
 */
public class YYMediaJni {

    public static void loadLibrary(String name) {
        System.loadLibrary(name);
    }
}
