package com.yy.sdk.crashreport.anr;

import android.app.ActivityManager;

/** Tells its listener when the app stops responding (ANR). */
public final class ANRDetector {
    public interface ANRListener {
        void onANRDetected(ActivityManager.ProcessErrorStateInfo state);
    }

    private static volatile ANRListener listener;

    private ANRDetector() {
    }

    public static void setListener(ANRListener anrListener) {
        listener = anrListener;
    }

    public static ANRListener getListener() {
        return listener;
    }
}
