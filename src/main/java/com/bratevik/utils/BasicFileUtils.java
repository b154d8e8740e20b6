package com.bratevik.utils;

import android.os.Environment;

/**
 * Storage checks.
 */
public class BasicFileUtils {

    /** Whether external storage is mounted and writable. */
    public static boolean externalStorageExist() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }
}
