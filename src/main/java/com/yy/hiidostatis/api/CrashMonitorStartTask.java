/*
 * Creates and starts the SDK's CrashMonitor when the options enable crash monitoring. The monitor
 * is wired to the static stats API, the uid provider and a CrashConfigCallback that later applies
 * the crash config.
 */
package com.yy.hiidostatis.api;

import com.yy.hiidostatis.defs.controller.CrashMonitor;
import com.yy.hiidostatis.inner.util.LogHelper;

class CrashMonitorStartTask implements Runnable {
    final HiidoSDK sdk;

    CrashMonitorStartTask(HiidoSDK sdk) {
        this.sdk = sdk;
    }

    @Override
    public void run() {
        LogHelper.logger.debug(this, "isOpenCrashMonitor is %b", sdk.getOptions().isOpenCrashMonitor);
        if (sdk.getOptions().isOpenCrashMonitor) {
            // At most one monitor is created per SDK; a second run only logs a warning and
            // returns.
            if (sdk.crashMonitor != null) {
                LogHelper.logger.warn(this, "crash monitor has been started.");
                return;
            }
            // 创建 CrashMonitor
            sdk.crashMonitor = new CrashMonitor(
                    sdk.getContext(),
                    HiidoSDK.statisApi,
                    sdk.uidProvider,
                    new CrashConfigCallback(this)
            );
            sdk.crashMonitor.start();
        }
    }
}
