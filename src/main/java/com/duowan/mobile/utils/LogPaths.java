package com.duowan.mobile.utils;

import java.io.File;

/**
 * Where the IM SDK writes its log: a folder given by the app, kept relative to external storage.
 */
public class LogPaths {
    private static final String DEFAULT_RELATIVE_PATH = File.separator + "yyim" + File.separator + "logs";

    private static String sLogPath;

    /** True when the folder exists or could be made. */
    public static boolean setLogPath(String path) {
        if (path == null) {
            return false;
        }
        File dir = new File(path);
        if (!dir.exists() && !dir.mkdirs()) {
            return false;
        }
        sLogPath = path;
        return true;
    }

    /** The log folder below external storage. */
    public static String getRelativeLogPath() {
        return DEFAULT_RELATIVE_PATH;
    }
}
