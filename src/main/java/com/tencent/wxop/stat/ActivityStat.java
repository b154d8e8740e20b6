package com.tencent.wxop.stat;

import android.app.Activity;
import android.os.SystemClock;

import java.util.Map;
import java.util.WeakHashMap;

/** Records when each activity is resumed and paused, for page statistics. */
public final class ActivityStat {
    private static final Map<Activity, Long> resumedAt = new WeakHashMap<>();

    private ActivityStat() {
    }

    public static synchronized void onResume(Activity activity) {
        resumedAt.put(activity, SystemClock.elapsedRealtime());
    }

    public static synchronized void onPause(Activity activity) {
        resumedAt.remove(activity);
    }
}
