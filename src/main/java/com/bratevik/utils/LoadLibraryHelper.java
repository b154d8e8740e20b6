package com.bratevik.utils;

/**
 * Loads the signal SDK's native libraries.
 */
public class LoadLibraryHelper {

    /** Loads lib<name>.so; throws UnsatisfiedLinkError when it is not there. */
    public static void loadLibrary(String name) {
        System.loadLibrary(name);
    }
}
