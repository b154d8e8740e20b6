/*
 * Main-thread task that calls applyCrashConfig(false) on the SDK, reached through the callback and
 * then its start task.
 */
package com.yy.hiidostatis.api;

class CrashMonitorEnableTask implements Runnable {

    final CrashConfigCallback owner;

    CrashMonitorEnableTask(CrashConfigCallback owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.owner.sdk.applyCrashConfig(false);
    }
}
