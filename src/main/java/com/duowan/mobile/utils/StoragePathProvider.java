package com.duowan.mobile.utils;

import android.os.Environment;

/**
 * Root of the SDK's files on external storage; {@link MediaPaths} builds its folders below it.
 */
public class StoragePathProvider {
    private static final String BASE_FOLDER = "/yysdk";

    public static String getBaseDir() {
        return Environment.getExternalStorageDirectory().getAbsolutePath() + BASE_FOLDER;
    }
}
