package com.yy.sdk.crashreport.anr;

/** Settings of the ANR watch: how long (in seconds) the main thread may block before it counts. */
public final class AnrMonitor {
    private static final AnrMonitor INSTANCE = new AnrMonitor();
    private volatile long threshold = 5L;

    private AnrMonitor() {
    }

    public static AnrMonitor getInstance() {
        return INSTANCE;
    }

    public void setThreshold(long threshold) {
        this.threshold = threshold;
    }

    public long getThreshold() {
        return threshold;
    }
}
