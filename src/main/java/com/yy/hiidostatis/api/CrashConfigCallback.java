/*
 * Given to CrashMonitor when the monitor is created. When the crash config loads, the JSON is
 * ignored and a CrashMonitorEnableTask is posted to the main thread, which reaches the SDK through
 * this owner chain.
 */
package com.yy.hiidostatis.api;

import com.yy.hiidostatis.defs.controller.CrashMonitor;
import com.yy.hiidostatis.inner.util.TaskExecutor;

import org.json.JSONObject;

class CrashConfigCallback implements CrashMonitor.ConfigListener {


    final CrashMonitorStartTask owner;

    CrashConfigCallback(CrashMonitorStartTask owner) {
        this.owner = owner;
    }

    @Override
    public void onConfigLoaded(JSONObject json) {
        TaskExecutor.getInstance().postToMain(new CrashMonitorEnableTask(this));
    }
}
