/*
 * Keeps a process-wide flag saying whether the app is in the background, and tells a listener each
 * time the app switches. init seeds the flag once on a pool thread and reports it through
 * AppStateChangeInitListener. track registers activity lifecycle callbacks on the Application: an
 * activity start flips the flag to foreground, and an activity stop flips it to background once
 * the process importance is neither foreground nor visible. Both paths write the same volatile
 * static fields, so isAppOnBackground returns whichever write came last; init's asynchronous write
 * can land after the callbacks have already run.
 */
package com.yy.pushsvc.util;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import java.util.Iterator;
import java.util.List;

public class AppStateTracker {
    public interface AppStateChangeListener {
        void appTurnIntoForeground();
        void appTurnIntoBackGround();
    }

    public interface AppStateChangeInitListener {
        void onFinish(boolean isAppOnBackground);
    }

    /**
     * Stays false until the first foreground switch in onActivityStarted, so the first started
     * activity reports foreground even when mIsAppOnBackground is already false.
     */
    private static volatile boolean isFirstFlag;
    /**
     * Written from the pool thread in init and from the main thread in the lifecycle callbacks;
     * volatile so each thread sees the other's writes.
     */
    private static volatile boolean mIsAppOnBackground = false;

    /**
     * The seeding runs asynchronously, and the listener is called on the pool thread rather than
     * the caller's thread.
     */
    public static void init(final Context context, final AppStateChangeInitListener appStateChangeInitListener) {
        try {
            PushThreadPool.getPool().execute(new Runnable() {
                @Override
                public void run() {
                    mIsAppOnBackground = !(AppPackageUtil.isAppInFrontground(context, context.getApplicationContext().getPackageName()));
                    PushLog.inst().log("AppStateTracker init: " + mIsAppOnBackground);
                    if (appStateChangeInitListener != null) {
                        appStateChangeInitListener.onFinish(mIsAppOnBackground);
                    }
                }
            });
        } catch (Throwable t) {
            // Only a failure while submitting the task lands here; an exception inside run() is
            // not caught by this block, and in either case the listener is not called.
            mIsAppOnBackground = false;
        }
    }

    public static boolean isAppOnBackground() {
        return mIsAppOnBackground;
    }

    /**
     * Returns true only when a process named like this package is found and its importance is
     * neither FOREGROUND nor VISIBLE. A null service, a null list, no matching process or any
     * thrown error all give false, which the callbacks treat as still in front.
     */
    private static boolean isBackgroundRunning(Activity activity) {
        try {
            String processName = activity.getPackageName();
            ActivityManager activityManager = (ActivityManager)activity
                    .getSystemService(Context.ACTIVITY_SERVICE);
            if (activityManager == null) {
                return false;
            }
            List<ActivityManager.RunningAppProcessInfo> processList = activityManager
                    .getRunningAppProcesses();

            if (processList == null) {
                return false;
            }

            Iterator<ActivityManager.RunningAppProcessInfo> iterator = processList.iterator();

            while(iterator.hasNext()) {
                ActivityManager.RunningAppProcessInfo process = iterator
                        .next();

                // The match is on the package name, ignoring case, so only a process named exactly
                // after the package counts; for example, importance VISIBLE returns false and the
                // app still counts as foreground.
                if (process.processName.equalsIgnoreCase(processName)) {
                    return process.importance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                            && process.importance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_VISIBLE;
                }

            }
        } catch (Throwable e) {
            PushLog.inst().log("AppStateTracker isBackgroundRunning error" + e);
        }

        return false;
    }

    private static void setAppOnBackground(boolean isAppOnBackground) {
        PushLog.inst().log(String.format("AppStateTracker setAppOnBackground mIsAppOnBackground %s to -> isAppOnBackground %s", mIsAppOnBackground, isAppOnBackground));
        mIsAppOnBackground = isAppOnBackground;
    }

    /**
     * Each call registers a new callback object, so two calls make each switch reach listeners
     * twice. If neither ctx nor its application context is an Application, nothing is registered.
     */
    public static void track(Context ctx, final AppStateChangeListener appStateChangeListener) {
        if (!(ctx instanceof Application)) {
            ctx = ctx.getApplicationContext();
        }
        if (ctx instanceof Application) {
            ((Application)ctx).registerActivityLifecycleCallbacks(new SimpleActivityLifecycleCallbacks() {
                public void onActivityStarted(Activity activity) {
                    // Entered when the flag says background, or no foreground switch has happened
                    // yet, and the process now ranks foreground or visible. For example, on the
                    // first start after track with the flag false, isFirstFlag is false, so the
                    // listener still gets appTurnIntoForeground.
                    if ((isAppOnBackground() || !isFirstFlag) && !isBackgroundRunning(activity)) {
                        // 从后台到前台的切换需要 activity 启动才能触发
                        PushLog.inst().log("AppStateTracker onActivityStarted, APP background -> foreground");

                        isFirstFlag = true;
                        setAppOnBackground(false);
                        if (appStateChangeListener != null) {
                            appStateChangeListener.appTurnIntoForeground();
                        }
                    }
                }

                public void onActivityStopped(Activity activity) {
                    if (activity != null) {
                        // Activity stop 时不一定是切到后台（页面切换也会触发），这里加上进程的判断
                        if (!isAppOnBackground()) {
                            boolean isAppFrontground = isBackgroundRunning(activity);
                            // 为 true 表示已切换到后台
                            setAppOnBackground(isAppFrontground);
                            if (isAppFrontground) {
                                PushLog.inst().log("AppStateTracker onActivityStopped, APP foreground -> background");
                                if (appStateChangeListener != null) {
                                    appStateChangeListener.appTurnIntoBackGround();
                                }
                            }
                        }
                    }
                }
            });
        } else {
            Log.e("AppStateTracker", "ctx is not application!!");
        }
    }

    /**
     * No-op base for all seven callbacks, so the anonymous subclass in track only has to override
     * start and stop.
     */
    private static class SimpleActivityLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

        }

        @Override
        public void onActivityStarted(Activity activity) {

        }

        @Override
        public void onActivityResumed(Activity activity) {

        }

        @Override
        public void onActivityPaused(Activity activity){

        }

        @Override
        public void onActivityStopped(Activity activity){

        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState){

        }

        @Override
        public void onActivityDestroyed(Activity activity){

        }
    }
}
