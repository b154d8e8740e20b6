package com.webank.normal.tools;

/** Stand-in for the WeBank cloud face verification SDK (not served by any registry): its log report; there is no report server, so a report is only logged. */
public final class LogReportUtil {
    private static final LogReportUtil INSTANCE = new LogReportUtil();

    public static LogReportUtil getInstance() {
        return INSTANCE;
    }

    public void sendLogImmediately(String log) {
        WLogger.i("LogReportUtil", "not sent (no report server): " + log);
    }
}
