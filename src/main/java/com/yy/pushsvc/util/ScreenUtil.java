/*
 * Briefly wakes the screen for a push and can dismiss the keyguard, and reports whether the screen
 * is on; both go through PowerManager.
 */
package com.yy.pushsvc.util;

import android.app.KeyguardManager;
import android.content.Context;
import android.os.PowerManager;
import android.util.Log;

import androidx.core.app.NotificationManagerCompat;

public class ScreenUtil {

    public static final String TAG = "ScreenUtil:";

    /**
     * 获取唤醒锁，唤醒屏幕
     */
    public static void acquireWakeLock(Context context,
                                       boolean isNeedSreenOn,
                                       boolean isNeedUnLock) {
        try {

            boolean permission = NotificationManagerCompat.from(context.getApplicationContext()).areNotificationsEnabled();
            PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);

            boolean isScreenOn = powerManager.isScreenOn();

            PushLog.inst().log(TAG + "isScreenOn:" + isScreenOn + ",isNeedSreenOn:" + isNeedSreenOn + ",isNeedUnLock:" + isNeedUnLock + ", permission=" + permission);

            // The wake happens only when the app's notifications are enabled, the screen is off
            // and the caller asked for it; otherwise the method only logs the state.
            if (permission && !isScreenOn && isNeedSreenOn) {


                // 获取PowerManager.WakeLock对象, 后面的参数|表示同时传入两个值, 最后的是LogCat里用的Tag
                PowerManager.WakeLock wakeLock = powerManager.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK |
                        PowerManager.ACQUIRE_CAUSES_WAKEUP, "bright");
                // 点亮屏幕, 并持续1000ms
                wakeLock.acquire(1000);
                // 释放
                wakeLock.release();
                // The keyguard is touched only after a wake, so isNeedUnLock has no effect when
                // the screen was already on or notifications are off.
                if (isNeedUnLock){
                    KeyguardManager keyguardManager = (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);
                    KeyguardManager.KeyguardLock keyguardLock = keyguardManager.newKeyguardLock("unLock");
                    keyguardLock.reenableKeyguard();// If KeyguardLock still hold "reenabledKeyguard" still can't finish,release it
                    keyguardLock.disableKeyguard();
                }
            }

        } catch (Throwable e) {
            // Any Throwable from the calls above is caught and logged with its stack trace, so
            // this method never throws to its caller.
            PushLog.inst().log(TAG + "wakeLock.acquire exception:" + Log.getStackTraceString(e));
        }

    }

    /**
     * 判断屏幕是否打开
     */
    public static boolean isScreenOn(Context context) {
        // Unlike acquireWakeLock there is no try/catch here, so a failure propagates to the
        // caller.
        PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        return powerManager.isScreenOn();
    }

}
