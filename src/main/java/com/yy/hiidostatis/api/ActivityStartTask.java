package com.yy.hiidostatis.api;

/**
 * Posted from onActivityStarted so the start bookkeeping runs on the task executor instead of the
 * UI thread.
 */
class ActivityStartTask implements Runnable {
    final ActivityLifecycleHandler owner;
    final String activityName;

    ActivityStartTask(ActivityLifecycleHandler owner, String activityName) {
        this.owner = owner;
        this.activityName = activityName;
    }

    @Override
    public void run() {
        // The first started activity after a quit opens a new session page.
        if (owner.sdk.activityRecorder.onStart(activityName)) {
            owner.sdk.pageReporter.onStart(activityName);
        }
    }
}
