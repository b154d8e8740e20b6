package com.duowan.mobile.utils;

import android.os.Environment;

/**
 * The directory the SDK logs go to, kept relative to external storage.
 */
public class LogPaths {
    private static final String DEFAULT_RELATIVE_PATH = "/yysdk/logs";
    private static volatile String relativeLogPath = DEFAULT_RELATIVE_PATH;

    /**
     * Takes an absolute path under external storage (or a path already relative to it).
     * Returns false, keeping the current path, when the path is null or empty.
     */
    public static boolean setLogPath(String path) {
        if (path == null || path.length() == 0) {
            return false;
        }
        String root = Environment.getExternalStorageDirectory().getAbsolutePath();
        relativeLogPath = path.startsWith(root) ? path.substring(root.length()) : path;
        return true;
    }

    public static String getRelativeLogPath() {
        return relativeLogPath;
    }
}
