package com.yy.sdk.crashreport;

import android.content.Context;

import org.json.JSONObject;

import java.io.File;

/**
 * Builds the reports of crashes, stalls (caton) and feedback: the payload ("nyy data") and the
 * folder reports and their files are written to. No report server is reached here.
 */
public final class CatonReportFactory {
    private static volatile String reportDirectory;
    private static volatile String appId = "";
    private static volatile String market = "";

    private CatonReportFactory() {
    }

    /** Sets the app id and market (channel) reports carry, and the report folder of the app. */
    public static void resetConfig(Context context, String appId, String market) {
        CatonReportFactory.appId = appId;
        CatonReportFactory.market = market;
        if (context != null) {
            File dir = new File(context.getFilesDir(), "crashreport");
            if (!dir.exists()) {
                dir.mkdirs();
            }
            reportDirectory = dir.getPath();
        }
    }

    /** The folder reports are written to. */
    public static String getReportDirectory() {
        String dir = reportDirectory;
        if (dir == null) {
            File tmp = new File(System.getProperty("java.io.tmpdir"), "crashreport");
            tmp.mkdirs();
            dir = tmp.getPath();
        }
        return dir;
    }

    /** The payload of a report, as JSON text. */
    public static String buildNyyData(String crashId, String type, long time, String message, int code) {
        JSONObject json = new JSONObject();
        try {
            json.put("crashId", crashId);
            json.put("type", type);
            json.put("time", time);
            json.put("message", message);
            json.put("code", code);
            json.put("appId", appId);
            json.put("market", market);
        } catch (Exception ignored) {
        }
        return json.toString();
    }

    /** A report of the given id and type, with the recent activities. */
    public static ReportInfo createReport(String crashId, String type, long time, String message, int code) {
        ReportInfo info = new ReportInfo();
        info.crashId = crashId;
        info.history = ActivityHistory.INSTANCE.getHistory();
        info.nyyData = buildNyyData(crashId, type, time, message, code);
        return info;
    }

    /** Records that the app crashed with this throwable. */
    public static void onCrash(Throwable throwable) {
        CrashLog.error("CatonReportFactory", "crash", throwable);
    }
}
