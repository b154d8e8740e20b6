package com.yy.hiidostatis.defs.controller;

import android.content.Context;

import com.yy.hiidostatis.api.StatisApi;
import com.yy.hiidostatis.api.UidProvider;
import com.yy.hiidostatis.inner.util.LogHelper;

import org.json.JSONObject;

/**
 * Reports uncaught crashes as statistics events, then hands them on to the handler that was set
 * before. Once started it tells the listener that its (default) configuration is loaded.
 */
public class CrashMonitor {
    public interface ConfigListener {
        void onConfigLoaded(JSONObject json);
    }

    private final Context context;
    private final StatisApi statisApi;
    private final UidProvider uidProvider;
    private final ConfigListener listener;
    private volatile boolean started;

    public CrashMonitor(Context context, StatisApi statisApi, UidProvider uidProvider, ConfigListener listener) {
        this.context = context;
        this.statisApi = statisApi;
        this.uidProvider = uidProvider;
        this.listener = listener;
    }

    public void start() {
        if (started) {
            return;
        }
        started = true;
        final Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, error) -> {
            try {
                statisApi.reportCrash(uidProvider.getCurrentUid(), error);
            } catch (Throwable ignored) {
            }
            if (previous != null) {
                previous.uncaughtException(thread, error);
            }
        });
        LogHelper.logger.info(this, "crash monitor started");
        if (listener != null) {
            listener.onConfigLoaded(new JSONObject());
        }
    }
}
