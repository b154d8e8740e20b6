package com.yy.sdk.crashreport;

import android.content.Context;

import com.yy.sdk.crashreport.anr.ANRDetector;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.OkHttpClient;

/**
 * Entry of the crash report SDK: init with the app's settings, start installs the crash handler.
 * Reports are written to the report folder; no report server is reached here.
 */
public final class CrashReport {
    public interface CrashCallback {
        void preCrashCallback(boolean isNative, String logPath, String extra2, String extra3);

        void crashCallback(String crashId, boolean isNative, String logPath, String extra2, String extra3);

        void afterCrashCallback(String crashId, boolean isNative, String logPath, String extra2, String extra3);
    }

    /** Settings given to init. */
    public static class CrashReportBuilder {
        Context context;
        String appId;
        String appMarket;
        CrashLogger logger;
        OkHttpClient httpClient;
        String deviceId;

        public CrashReportBuilder setContext(Context context) {
            this.context = context;
            return this;
        }

        public CrashReportBuilder setAppId(String appId) {
            this.appId = appId;
            return this;
        }

        public CrashReportBuilder setAppMarket(String appMarket) {
            this.appMarket = appMarket;
            return this;
        }

        public CrashReportBuilder setLogger(CrashLogger logger) {
            this.logger = logger;
            return this;
        }

        public CrashReportBuilder setHttpClient(OkHttpClient httpClient) {
            this.httpClient = httpClient;
            return this;
        }

        public CrashReportBuilder setDeviceId(String deviceId) {
            this.deviceId = deviceId;
            return this;
        }
    }

    private static volatile CrashReportBuilder config;
    private static volatile CrashCallback crashCallback;
    private static final Map<String, String> extInfo = new HashMap<>();
    private static final List<String> userLogList = new ArrayList<>();

    private CrashReport() {
    }

    public static void init(CrashReportBuilder builder) {
        config = builder;
        if (builder != null && builder.context != null) {
            CatonReportFactory.resetConfig(builder.context, builder.appId, builder.appMarket);
        }
    }

    public static void start(Context context) {
        CrashHandler.init();
    }

    public static void setExtInfo(Map<String, String> info) {
        synchronized (extInfo) {
            extInfo.clear();
            if (info != null) {
                extInfo.putAll(info);
            }
        }
    }

    public static void addExtInfo(Map<String, String> info) {
        if (info != null) {
            synchronized (extInfo) {
                extInfo.putAll(info);
            }
        }
    }

    public static void setCrashCallback(CrashCallback callback) {
        crashCallback = callback;
    }

    public static CrashCallback getCrashCallback() {
        return crashCallback;
    }

    public static void setANRListener(ANRDetector.ANRListener listener) {
        ANRDetector.setListener(listener);
    }

    public static void setUserLogList(List<String> logs) {
        synchronized (userLogList) {
            userLogList.clear();
            if (logs != null) {
                userLogList.addAll(logs);
            }
        }
        LogFiles.setExtraPaths(logs);
    }
}
