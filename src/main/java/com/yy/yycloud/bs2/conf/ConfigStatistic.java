package com.yy.yycloud.bs2.conf;

/** Whether the storage SDK reports statistics (on unless the app switches it off). */
public final class ConfigStatistic {
    private static volatile boolean reportOn = true;

    private ConfigStatistic() {
    }

    public static boolean isReportOn() {
        return reportOn;
    }

    public static void setReportOn(boolean on) {
        reportOn = on;
    }
}
