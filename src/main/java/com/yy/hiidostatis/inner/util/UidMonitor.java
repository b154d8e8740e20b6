package com.yy.hiidostatis.inner.util;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** Tells the registered callbacks when the signed-in user id changes. */
public final class UidMonitor {
    public interface UidChangeCallback {
        void onUidChanged(int code);
    }

    private static final List<UidChangeCallback> callbacks = new CopyOnWriteArrayList<>();
    private static volatile long uid;

    private UidMonitor() {
    }

    public static void addCallback(UidChangeCallback callback) {
        if (callback != null) {
            callbacks.add(callback);
        }
    }

    public static long getUid() {
        return uid;
    }

    /** Records the new uid; the callbacks run only when it differs from the last one. */
    public static void setUid(long newUid) {
        if (newUid == uid) {
            return;
        }
        uid = newUid;
        for (UidChangeCallback callback : callbacks) {
            callback.onUidChanged(0);
        }
    }
}
