package com.yy.pushsvc.util;

import android.os.SystemClock;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The push server's clock as seen from here: the offset learned from the last server time (pong)
 * is added to the local clock. Before any server time it is the local clock.
 */
public class PushTimeCalculator {
    private static final PushTimeCalculator INSTANCE = new PushTimeCalculator();
    private volatile long mOffsetMillis = 0;

    public static PushTimeCalculator getInstance() {
        return INSTANCE;
    }

    /** srvTimeMillis is the server's current time in milliseconds. */
    public void setCurrentSrvTime(long srvTimeMillis) {
        mOffsetMillis = srvTimeMillis - System.currentTimeMillis();
    }

    public static long getCurrentTimeMillis() {
        return System.currentTimeMillis() + INSTANCE.mOffsetMillis;
    }

    public static long getCurrentTimeSecond() {
        return getCurrentTimeMillis() / 1000L;
    }

    /** Seconds since boot. */
    public static long getSystemElapsedSecond() {
        return SystemClock.elapsedRealtime() / 1000L;
    }

    /** True once more than spanMillis passed from start to now. */
    public static boolean isLastTime(long start, long now, long spanMillis) {
        return now - start > spanMillis;
    }

    public static String millisToDate(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US).format(new Date(millis));
    }

    public static String secondToDate(long second) {
        return millisToDate(second * 1000L);
    }
}
