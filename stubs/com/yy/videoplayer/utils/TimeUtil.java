/*
 * Stand-in for part of the video player SDK that ships with its native libraries and is served by
 * no registry. Only the members the tree calls.
 */
package com.yy.videoplayer.utils;

import android.os.SystemClock;

public class TimeUtil {

    /**
     * Milliseconds since boot, not counting deep sleep.
     */
    public static long getTickCountLong() {
        return SystemClock.uptimeMillis();
    }
}
