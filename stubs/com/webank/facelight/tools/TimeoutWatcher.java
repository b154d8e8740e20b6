package com.webank.facelight.tools;

import android.content.Context;

/** Stand-in for the WeBank cloud face verification SDK (not served by any registry): its whole-check timeout; the stand-in never times a check out, as none runs. */
public class TimeoutWatcher {
    private final long timeoutMillis;

    public TimeoutWatcher(long timeoutMillis) {
        this.timeoutMillis = timeoutMillis;
    }

    public void start(Context context) {
    }

    public void stop() {
    }
}
