/*
 * Runs on the TaskExecutor after an Activity stops. If the SDK's activity recorder returns true
 * from onStop for the class name, a quit report is sent and the page reporter is told of the stop;
 * otherwise nothing more happens.
 */
package com.yy.hiidostatis.api;

import android.app.Activity;

class ActivityStopTask implements Runnable {

    final ActivityLifecycleHandler owner;

    final String activityName;

    final Activity activity;

    ActivityStopTask(ActivityLifecycleHandler owner, String activityName, Activity activity) {
        this.owner = owner;
        this.activityName = activityName;
        this.activity = activity;
    }

    @Override
    public void run() {
        if (owner.sdk.activityRecorder.onStop(activityName)) {
            owner.sdk.quitReporter.report();
            owner.sdk.pageReporter.onStop(activity);
        }
    }
}
