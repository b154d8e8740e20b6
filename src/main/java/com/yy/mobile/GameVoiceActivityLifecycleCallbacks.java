package com.yy.mobile;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.garvato.common.core.CoreManager;
import com.garvato.common.core.IAppClient;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps track of the main process's activities for GarvaToApp: the live ones, the one resumed
 * last, the visible one on top, and whether any is started. When the first activity starts or
 * the last one stops, the IAppClient clients hear onAppVisibleChange.
 */
public class GameVoiceActivityLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {
    private final List<Activity> activities = new ArrayList<>();
    private Class<? extends Activity> lastResumeActivity;
    private Activity currentVisibleActivity;
    private int startedCount;

    public Class<? extends Activity> getLastResumeActivity() {
        return lastResumeActivity;
    }

    public Activity getCurrentVisibleActivity() {
        return currentVisibleActivity;
    }

    public boolean isForeground() {
        return startedCount > 0;
    }

    public void finishAllActivity() {
        for (Activity activity : new ArrayList<>(activities)) {
            activity.finish();
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        activities.add(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        startedCount++;
        if (startedCount == 1) {
            CoreManager.notifyClients(IAppClient.class, "onAppVisibleChange", true);
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        lastResumeActivity = activity.getClass();
        currentVisibleActivity = activity;
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
        if (currentVisibleActivity == activity) {
            currentVisibleActivity = null;
        }
        startedCount--;
        if (startedCount == 0) {
            CoreManager.notifyClients(IAppClient.class, "onAppVisibleChange", false);
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        activities.remove(activity);
        if (currentVisibleActivity == activity) {
            currentVisibleActivity = null;
        }
    }
}
