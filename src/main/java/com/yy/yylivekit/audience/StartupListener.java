/*
 * Finishes opening a StreamsMonitor once startup succeeds. Unless the monitor was closed
 * meanwhile, it sets up the streams broadcast, marks the monitor Opened and only then notifies the
 * open callback.
 */
package com.yy.yylivekit.audience;

import com.duowan.mobile.utils.YYSdkLogger;

class StartupListener implements StreamsMonitor.StartupCallback {

    final StreamsMonitor monitor;

    final StreamsMonitor.OpenCallback callback;

    StartupListener(StreamsMonitor monitor_, StreamsMonitor.OpenCallback callback_) {
        monitor = monitor_;
        callback = callback_;
    }

    @Override
    public void onStartupSuccess() {
        YYSdkLogger.info("StreamsMonitor", "StreamsMonitor onStartupSuccess hash:" + hashCode());
        // A close during startup wins, and the open callback is then never called.
        if (StreamsMonitor.State.Closed.equals(monitor.state)) {
            YYSdkLogger.info("StreamsMonitor", "startup state has closed!");
            return;
        }
        monitor.setupStreamsBroadcast();
        monitor.setState(StreamsMonitor.State.Opened);
        callback.onOpened();
    }
}
