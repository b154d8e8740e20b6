/*
 * Shows a 1x1 pixel window at the top-left corner and closes it once the screen is on and
 * unlocked, then logs and reports how many seconds it lived. onCreate records the start time and
 * sizes the window. onResume and onRestart both call checkScreenOn. That method finishes the
 * activity at once if the screen is on with no lock screen. If the lock screen is showing, it
 * registers a listener with PushScreenChangedReceiver whose onUserPresent finishes the activity.
 * onDestroy unregisters that listener and hands the lifetime report to the shared thread pool.
 */
package com.yy.pushsvc.keeplive.activity;

import android.app.Activity;
import android.app.KeyguardManager;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.PowerManager;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import com.yy.pushsvc.receiver.PushScreenChangedReceiver;
import com.yy.pushsvc.report.PushReporter;
import com.yy.pushsvc.util.PushLog;
import com.yy.pushsvc.util.PushThreadPool;

public class OnePixelActivity extends Activity {

    /**
     * Static, so every instance shares it: each onCreate overwrites it, and onDestroy measures
     * from the most recent start.
     */
    private static long startTime;
    private static final String TAG = "OnePixelActivity";

    /**
     * Created in checkScreenOn only when the lock screen is showing, and reused on later checks;
     * onDestroy passes it to delScreenStateListener whether or not it was created.
     */
    private PushScreenChangedReceiver.ScreenStateListener screenStateListener ;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        startTime = System.currentTimeMillis();
        PushLog.inst().log(TAG+".onCreate time:" + startTime);

        int layoutType = 0;
        // The overlay type is used from API 26 (O) on and the phone window type below it, so the
        // initial zero is always replaced.
        layoutType = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY : WindowManager.LayoutParams.TYPE_PHONE;

        Window window = this.getWindow();
        // START|TOP gravity with x and y of 0 pins the window to the top-left corner, and width
        // and height of 1 make it a single pixel.
        window.setGravity(Gravity.START | Gravity.TOP);
        WindowManager.LayoutParams params = window.getAttributes();
        params.x = 0;
        params.y = 0;
        params.height = 1;
        params.width = 1;
        params.type = layoutType;
        // Plain assignment replaces all flags already on the window with FLAG_NOT_TOUCH_MODAL
        // alone, so touches outside the pixel go to the windows behind it.
        params.flags = WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
        window.setAttributes(params);
    }

    @Override
    protected void onResume() {
        super.onResume();
        checkScreenOn();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // In the activity lifecycle onRestart is followed by onResume, so after a restart
        // checkScreenOn runs twice.
        checkScreenOn();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        PushScreenChangedReceiver.delScreenStateListener(screenStateListener);

        long endTime = System.currentTimeMillis();
        // Integer division truncates to whole seconds: a lifetime of 2,999 ms is reported as 2.
        final long keepLiveTime = (endTime - startTime) / 1000;
        PushLog.inst().log(TAG+".onDestroy time:" + endTime+", keeplive:"+keepLiveTime);
        // The report runs on the pool rather than the main thread; keepLiveTime is final so the
        // anonymous Runnable can capture it.
        PushThreadPool.getPool().execute(new Runnable() {
            @Override
            public void run() {
                PushReporter.getInstance().reportEvent("OnePixelKeepLiveTime", String.valueOf(keepLiveTime));
            }
        });
    }


    private void checkScreenOn() {
        //如果屏幕是点亮的，1像素Activity需要finish掉
        PowerManager pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
        // A missing PowerManager counts as screen off, so the activity stays open.
        boolean isScreenOn = pm != null ? pm.isScreenOn() : false;
        if(isScreenOn) {
            KeyguardManager km = (KeyguardManager) getBaseContext().getSystemService(Context.KEYGUARD_SERVICE);
            // This is true while the lock screen is showing; with the screen on and no lock, the
            // pixel window is closed at once.
            boolean isShowLock = km.inKeyguardRestrictedInputMode();
            if (!isShowLock) {
                finish();
            }else {
                if(screenStateListener == null)
                    screenStateListener = new PushScreenChangedReceiver.ScreenStateListener() {
                        @Override
                        public void onScreenOn() {

                        }

                        @Override
                        public void onScreenOff() {

                        }

                        @Override
                        public void onUserPresent() {
                            finish();
                        }
                    };
                PushScreenChangedReceiver.addScreenStateListener(screenStateListener);
            }
        }
    }


}
