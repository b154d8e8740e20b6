/*
 * Sets up the app process. onCreate stores the instance in a static field, resolves the current
 * process name and then runs setup for that kind of process. The main process gets the full crash,
 * RxJava, lifecycle, routing and preload setup. The two push processes and the skin process get
 * lighter setup. The lifecycle callbacks object registered in the main process backs the static
 * getters for the resumed activity, the visible activity and foreground state; until it exists
 * they return null or false. exit closes all activities and schedules process termination on the
 * shared static handler, and clearKillProcessRunnable can cancel it.
 */
package com.yy.mobile;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.os.MessageQueue;
import android.text.TextUtils;
import android.util.Log;

import androidx.fragment.app.FragmentActivity;
import androidx.multidex.MultiDex;

import com.yy.trace.TraceHelper;
import com.yy.mobile.config.BasicConfig;
import com.yy.mobile.crash.LooperCrashCatcher;
import com.yy.mobile.dns.JavaDnsHook;
import com.yy.mobile.helper.TinkerManager;
import com.yy.mobile.http.dns.GslbSdkInit;
import com.yy.mobile.image.ImageManager;
import com.yy.mobile.lifecycle.AppActiveDelegate;
import com.yy.mobile.middleware.Logger;
import com.yy.mobile.privacy.PrivacyQueue;
import com.yy.mobile.richtext.EmoticonFilter;
import com.yy.mobile.router.Router;
import com.yy.mobile.task.TaskReplacer;
import com.yy.mobile.ui.notify.NotifyCenter;
import com.yy.mobile.util.FP;
import com.yy.mobile.util.NetworkUtils;
import com.yy.mobile.util.log.MLog;
import com.yy.mobile.utils.NormalHandler;
import com.yy.mobile.utils.WatchDogKiller;
import com.yy.sp.impl.SPProvider;
import com.garvato.business.Env;
import com.garvato.business.gamevoice.model.AmusePreloadModel;
import com.garvato.business.gamevoice.model.ChannelCoordinator;
import com.garvato.business.gamevoice.keepalive.NotificationChannelHelper;
import com.garvato.common.core.CoreManager;

import io.reactivex.plugins.RxJavaPlugins;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;

import satellite.yy.com.Satellite;

import tv.athena.util.AppContext;

/**
 * Main application class of the app.
 */
public class GarvaToApp extends Application {
    /**
     * Set at the start of onCreate and never cleared here; the static getters still null-check it
     * because they may be called before onCreate runs.
     */
    public static GarvaToApp gContext;
    /**
     * Created with the no-argument constructor, so it binds to the looper of the thread that first
     * loads this class. exit and clearKillProcessRunnable must use this same instance for
     * removeCallbacks to find the posted runnable.
     */
    public static final Handler gHandler = new Handler();

    private static final String TAG = "GarvaToApp";

    /**
     * Compared with the resolved process name in onCreate, where both push names take the same
     * branch. initPush is broader: it treats every non-main process other than the skin process as
     * a push process.
     */
    public static final String PUSH_PROCESS_NAME = "com.almefen.zhuiyin:yyPushService";
    public static final String PUSH_PROCESS_NAME2 = "com.almefen.zhuiyin:pushservice";
    public static final String GAME_SKIN_PROCESS = "com.almefen.zhuiyin:GameSkinService";

    /**
     * Created and registered only in the main process, so elsewhere the getters fall back to null
     * or false and exit only schedules the kill.
     */
    private GameVoiceActivityLifecycleCallbacks lifecycleCallback;

    /**
     * Each reflective step sits in its own try block, so a missing class, method or field only
     * prints a stack trace and the second block still runs.
     */
    private void closeAndroidPDialog() {
        try {
            Class aClass = Class.forName("android.content.pm.PackageParser$Package");
            Constructor declaredConstructor = aClass.getDeclaredConstructor(String.class);
            declaredConstructor.setAccessible(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            Class cls = Class.forName("android.app.ActivityThread");
            Method declaredMethod = cls.getDeclaredMethod("currentActivityThread");
            declaredMethod.setAccessible(true);
            Object activityThread = declaredMethod.invoke(null);
            // Sets the mHiddenApiWarningShown flag on the current ActivityThread to true;
            // invoke(null) works because currentActivityThread is static.
            Field mHiddenApiWarningShown = cls.getDeclaredField("mHiddenApiWarningShown");
            mHiddenApiWarningShown.setAccessible(true);
            mHiddenApiWarningShown.setBoolean(activityThread, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static Context getContext() {
        return BasicConfig.getInstance().getAppContext();
    }

    /**
     * Gets the class of the activity that was resumed last; could be null.
     *
     * @return The class of the last activity in resumed state. Could be null.
     */
    public static Class<? extends Activity> getLastResumeActivity() {
        // Both checks are needed: gContext is null before onCreate, and lifecycleCallback is null
        // outside the main process.
        if (gContext != null && gContext.lifecycleCallback != null) {
            return gContext.lifecycleCallback.getLastResumeActivity();
        }
        return null;
    }

    /**
     * Gets the most top visible activity.
     *
     * @return the most top visible activity. Could be null
     */
    public static Activity getCurrentVisibleActivity() {
        if (gContext != null && gContext.lifecycleCallback != null) {
            return gContext.lifecycleCallback.getCurrentVisibleActivity();
        }
        return null;
    }

    /**
     * Returns null both when no activity is visible and when the visible one is a plain Activity
     * rather than a FragmentActivity.
     */
    public static FragmentActivity getCurrentVisibleFragmentActivity() {
        Activity activity = getCurrentVisibleActivity();
        if (activity instanceof FragmentActivity) {
            return (FragmentActivity) activity;
        }
        return null;
    }

    /**
     * The top activity is visible to user or not.
     *
     * @return true if the app is in the foreground
     */
    public static boolean isForeground() {
        if (gContext != null && gContext.lifecycleCallback != null) {
            return gContext.lifecycleCallback.isForeground();
        }
        return false;
    }

    private void initDaemonWatchDog() {
        // Returning false removes the idle handler after its first run, so the watchdog is stopped
        // once, the first time the main queue goes idle after startup.
        MessageQueue.IdleHandler idleHandler = () -> {
            WatchDogKiller.INSTANCE.stopWatchDog();
            return false;
        };
        Looper.myQueue().addIdleHandler(idleHandler);
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Installed before onCreate, so classes in secondary dex files can be loaded from onCreate
        // onward.
        MultiDex.install(this);
    }

    /**
     * Terminates core services first and then ends the process with status 0; it only runs if it
     * is still queued on gHandler when its delay elapses.
     */
    private Runnable killProcessRunnable = () -> {
        MLog.info(TAG, "AppUseTrack:exit");
        CoreManager.terminate();
        System.exit(0);
    };

    /**
     * Cancels a pending exit. For example, exit at t=0 followed by this call at t=0.5s keeps the
     * process alive, while the same call after t=1s has no effect.
     */
    public void clearKillProcessRunnable() {
        MLog.info(TAG, "AppUseTrack:clearKillProcessRunnable");
        gHandler.removeCallbacks(killProcessRunnable);
    }

    public void exit() {
        // Null outside the main process, where exit only schedules the delayed kill.
        if (lifecycleCallback != null) {
            lifecycleCallback.finishAllActivity();
        }
        // 1秒后退出进程
        gHandler.postDelayed(killProcessRunnable, 1000);
    }

    /**
     * Matches on both pid and package name, so a secondary process whose name adds a colon suffix
     * returns false. A list that FP.empty reports as empty also yields false, which skips all
     * main-process setup in onCreate.
     */
    public boolean isMainProcess() {
        ActivityManager am = ((ActivityManager) getSystemService(Context.ACTIVITY_SERVICE));
        int pid = android.os.Process.myPid();
        String packageName = this.getPackageName();
        List<ActivityManager.RunningAppProcessInfo> l = am.getRunningAppProcesses();
        if (FP.empty(l)) {
            return false;
        }

        for (ActivityManager.RunningAppProcessInfo info : l) {
            if (info.pid == pid && packageName.equals(info.processName)) {
                return true;
            }
        }

        return false;
    }

    @SuppressLint("CheckResult")
    @Override
    public void onCreate() {
        super.onCreate();
        gContext = this;
        // May be null if no running process matches the pid. The branch comparisons below then
        // fail safely because each one calls equals on a constant, and the trace section is named
        // "null_onCreate".
        String processName = getProcessName(android.os.Process.myPid());

        // Set before any initializer runs, so getContext and later setup code that reads the app
        // context can find it.
        BasicConfig.getInstance().setAppContext(this);

        String tag = "_onCreate";
        // Closed by the final endSection at the end of onCreate; every begin/end pair nested
        // inside must stay balanced.
        TraceHelper.beginSection(processName + tag);

        AppContext.debuggable = BasicConfig.getInstance().isDebuggable();
        AppContext.init(this);

        Logger.initLog();
        boolean mainProcess = isMainProcess();
        // Runs in every process before the process-specific branches.
        initPush(processName, mainProcess);
        JavaDnsHook.hook();
        if (mainProcess) {
            GslbSdkInit.initHttpDns(BasicConfig.getInstance().getAppContext());
            MLog.info(TAG, "versionCode:100");
            String traceKey = "initCrash";
            TraceHelper.beginSection(traceKey);
            AppInitManager.initCrash(processName, this);
            TraceHelper.endSection();

            TraceHelper.beginSection("setErrorHandler");
            // Without a global handler, RxJava rethrows errors it cannot deliver. Here each one is
            // only logged with its stack trace.
            RxJavaPlugins.setErrorHandler(e -> {
                MLog.info(TAG, "RxJavaPlugins.errorHandler: %s:", Log.getStackTraceString(e));
            });
            TraceHelper.endSection();

            LooperCrashCatcher.start();
            // Registered before AppInitManager.init and the posted tasks, so activities started
            // from that point on are tracked.
            lifecycleCallback = new GameVoiceActivityLifecycleCallbacks();
            registerActivityLifecycleCallbacks(lifecycleCallback);

            TraceHelper.beginSection("AppInitManager");
            AppInitManager.init(this);
            TraceHelper.endSection();

            Satellite.INSTANCE.init(new SatelliteContext(this), 0L, 0);
            AppActiveDelegate.INSTANCE.init(this);
            closeAndroidPDialog();
            initDaemonWatchDog();
            initPushChannel();
            // These tasks are deferred through NormalHandler rather than run inline in onCreate.
            NormalHandler.INSTANCE.post(Router::getInstance);
            NormalHandler.INSTANCE.post(ChannelCoordinator.INSTANCE::applyDefaultConfig);
            NormalHandler.INSTANCE.post(AmusePreloadModel.INSTANCE::preload);
            NormalHandler.INSTANCE.post(() -> {
                GlideApp.get(GarvaToApp.gContext);
            });
            NormalHandler.INSTANCE.post(() -> {
                EmoticonFilter.getSmileList(gContext);
                EmoticonFilter.getNSmileList(gContext);
            });
            NormalHandler.INSTANCE.post(NetworkUtils::registerNetBroadcast);
            MLog.info(TAG, "main process onCreate");
        } else if (PUSH_PROCESS_NAME.equals(processName) || PUSH_PROCESS_NAME2.equals(processName)) {
            // In push processes crash capture is set up only for debuggable builds, whereas the
            // main process always sets it up.
            if (BasicConfig.getInstance().isDebuggable()) {
                AppInitManager.initCrash(processName, this);
            }
            MLog.info(TAG, "PUSH process: Env:%s debuggable:%b", Env.getInstance().getSvcSetting(), BasicConfig.getInstance().isDebuggable());
            NotifyCenter.getInstance().intiHiidoSDK(this);
        } else if (GAME_SKIN_PROCESS.equalsIgnoreCase(processName)) {
            // debug下输出crash文件
            if (BasicConfig.getInstance().isDebuggable()) {
                AppInitManager.initCrash(processName, this);
            }
        }

        // Runs in every process after the process-specific setup.
        TinkerManager.init(this);
        TraceHelper.endSection();
    }

    /**
     * The main process defers push manager setup to PrivacyQueue under the "push" key, using the
     * application context. Every other process except the skin process sets it up immediately with
     * this instance.
     */
    private void initPush(String processName, boolean isMainProcess) {
        MLog.info(TAG, "initPush：" + processName);
        if (isMainProcess) {
            TaskReplacer.setupHiidoExecutors();
            PrivacyQueue.INSTANCE.addTask(() -> NotifyCenter.getInstance().initPushMgr(BasicConfig.getInstance().getAppContext()), "push");
        } else if (!GAME_SKIN_PROCESS.equals(processName)) {
            NotifyCenter.getInstance().initPushMgr(this);
        }
    }

    private void initPushChannel() {
        NotificationChannelHelper.createDefaultChannel(this);
        NotificationChannelHelper.createLowChannel(this);
    }

    @Override
    public SharedPreferences getSharedPreferences(String name, int mode) {
        Log.d(TAG, "getSharedPreferences:" + name);
        // Only the multidex.version store uses the platform implementation. Every other name,
        // including null, is served by SPProvider, since TextUtils.equals is null-safe.
        if (TextUtils.equals("multidex.version", name)) {
            return super.getSharedPreferences(name, mode);
        }
        return SPProvider.get(this, name, mode);
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        // Destroys the router instance returned by getInstance.
        Router.getInstance().destroy();
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        // Image cache trimming happens only in the main process, but the level is logged in every
        // process. isMainProcess queries the running process list on each call.
        if (isMainProcess()) {
            ImageManager.instance().onTrimMemory(level);
        }
        MLog.info(TAG, "onTrimMemory level:%s", getMemoryLevel(level));
    }

    /**
     * Maps the seven trim-level constants listed here to text; any other value returns the empty
     * string.
     */
    private String getMemoryLevel(int level) {
        String fraction = "";
        switch (level) {
            case TRIM_MEMORY_COMPLETE:
                fraction = "memory complete";
                break;
            case TRIM_MEMORY_MODERATE:
                fraction = "memory moderate";
                break;
            case TRIM_MEMORY_BACKGROUND:
                fraction = "memory background";
                break;
            case TRIM_MEMORY_UI_HIDDEN:
                fraction = "memory ui hidden";
                break;
            case TRIM_MEMORY_RUNNING_CRITICAL:
                fraction = "memory running critical";
                break;
            case TRIM_MEMORY_RUNNING_LOW:
                fraction = "memory running low";
                break;
            case TRIM_MEMORY_RUNNING_MODERATE:
                fraction = "memory running moderate";
                break;
        }
        return fraction;
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        if (isMainProcess()) {
            ImageManager.instance().onLowMemory();
            MLog.info(TAG, "onLowMemory");
        }
    }

    /**
     * Scans the running processes linearly by pid. It returns null if the list is null or no entry
     * matches, and onCreate then skips the push and skin branches.
     */
    protected String getProcessName(int pid) {
        ActivityManager am = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> runningAppProcesses = am.getRunningAppProcesses();
        if (runningAppProcesses == null) {
            return null;
        }
        for (ActivityManager.RunningAppProcessInfo procInfo : runningAppProcesses) {
            if (procInfo.pid == pid) {
                return procInfo.processName;
            }
        }
        return null;
    }
}
