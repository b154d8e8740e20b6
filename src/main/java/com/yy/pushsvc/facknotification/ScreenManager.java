/*
 * Tracks whether the device is unlocked and replays a cached message when the user unlocks. The
 * lazily built singleton takes the application context and registers one receiver for SCREEN_OFF
 * and USER_PRESENT. It starts unLock from the keyguard state. SCREEN_OFF clears the flag;
 * USER_PRESENT sets it and passes ScreenCache's entity to FackManager.showNotification with
 * fromCache true. FackManager reads the flag through isUnLock.
 */
package com.yy.pushsvc.facknotification;

import android.app.Application;
import android.app.KeyguardManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.yy.pushsvc.util.PushLog;

public class ScreenManager {
    private Context context;
    private static ScreenManager instance;
    private static final String TAG = "ScreenManager";
    private boolean unLock;
    private BroadcastReceiver screenReceiver = new ScreenBroadcastReceiver();

    private ScreenManager(Context context) {
        try {
            // Switching to the application context keeps the singleton and its registered receiver
            // from holding an activity.
            if (!(context instanceof Application)) {
                context = context.getApplicationContext();
            }
            this.context = context;
            registerResceiver();
            // inKeyguardRestrictedInputMode is true while the lock screen is up. So a device
            // locked at first use starts with unLock false until USER_PRESENT arrives.
            KeyguardManager km = (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);
            unLock = !km.inKeyguardRestrictedInputMode();
        } catch (Throwable e) {
            PushLog.inst().log("ScreenManagerScreenManager,erro = " + e);
        }
    }

    /**
     * The context is used only on the first call. Later calls return the existing instance
     * whatever context they pass.
     */
    public static ScreenManager getInstance(Context context) {
        synchronized (ScreenManager.class) {
            if (instance == null) {
                instance = new ScreenManager(context);
            }
        }
        return instance;
    }

    private void onUnlockScreen() {
        unLock = true;
        PushLog.inst().log("ScreenManager,onUnlockScreen ");
        // Passing fromCache true makes FackManager skip both the unlock-only wait and the arrival
        // report for this replay.
        NotificationEntity entity = ScreenCache.getInstance().getEntity(context);
        FackManager.getInstance().showNotification(context,entity,true);
    }

    private void registerResceiver() {
        try {
            IntentFilter filter = new IntentFilter();
            filter.addAction(Intent.ACTION_SCREEN_OFF);
            filter.addAction(Intent.ACTION_USER_PRESENT);
            context.registerReceiver(screenReceiver, filter);
        } catch (Throwable e) {
            PushLog.inst().log("ScreenManagerregisterResceiver,erro = " + e);
        }
    }

    public boolean isUnLock() {
        return unLock;
    }

    public void onScreenOff() {
        unLock = false;
        PushLog.inst().log("ScreenManager,onScreenOff");
    }


    private class ScreenBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                String action = intent.getAction();
                if (Intent.ACTION_SCREEN_OFF.equals(action)) {
                    onScreenOff();
                } else if (Intent.ACTION_USER_PRESENT.equals(action)) {
                    onUnlockScreen();
                }
            } catch (Throwable e) {
                PushLog.inst().log("ScreenManager,onReceive(),erro=" + e.toString());
            }
        }
    }

}
