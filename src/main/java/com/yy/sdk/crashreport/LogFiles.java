package com.yy.sdk.crashreport;

import java.util.ArrayList;
import java.util.List;

/** The app's log files that reports attach: the main log and any extra ones the app names. */
public final class LogFiles {
    private static volatile String logPath = "";
    private static final List<String> extraPaths = new ArrayList<>();

    private LogFiles() {
    }

    public static void setLogPath(String path) {
        logPath = path == null ? "" : path;
    }

    /** The main log file, or "" when none is set. */
    public static String getLogPath() {
        return logPath;
    }

    public static synchronized void setExtraPaths(List<String> paths) {
        extraPaths.clear();
        if (paths != null) {
            extraPaths.addAll(paths);
        }
    }

    public static synchronized List<String> getExtraPaths() {
        return new ArrayList<>(extraPaths);
    }
}
