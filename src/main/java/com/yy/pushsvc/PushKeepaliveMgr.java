package com.yy.pushsvc;

import android.os.PowerManager;
import android.content.Context;

import com.yy.pushsvc.util.PushLog;

/**
 * Keeps the service process awake while it handles the native link: a partial wake lock taken on
 * each start command (for ten minutes at most) and released on onDestroy.
 */
public class PushKeepaliveMgr {
    private PowerManager.WakeLock mWakeLock;

    private final PushService mService;

    public PushKeepaliveMgr(PushService service) {
        mService = service;
    }

    public void onStartCommand() {
        if (mWakeLock != null) {
            mWakeLock.acquire(10 * 60 * 1000L);
            return;
        }
        try {
            PowerManager pm = (PowerManager) mService.getSystemService(Context.POWER_SERVICE);
            if (pm != null) {
                mWakeLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "yypush:keepalive");
                mWakeLock.setReferenceCounted(false);
                mWakeLock.acquire(10 * 60 * 1000L);
            }
        } catch (Throwable t) {
            PushLog.inst().log("PushKeepaliveMgr wake lock failed: " + t);
        }
    }

    public void onDestroy() {
        if (mWakeLock != null && mWakeLock.isHeld()) {
            mWakeLock.release();
        }
        mWakeLock = null;
    }
}
