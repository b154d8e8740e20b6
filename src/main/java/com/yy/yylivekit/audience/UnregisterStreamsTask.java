/*
 * Runnable that unregisters one StreamsBroadcastingService subscriber from the monitor's service,
 * logging its own hash first. Both references are captured at construction, so it acts on that
 * same subscriber whenever it runs.
 */
package com.yy.yylivekit.audience;

import com.yy.yylivekit.audience.services.StreamsBroadcastingService;
import com.duowan.mobile.utils.YYSdkLogger;

class UnregisterStreamsTask implements Runnable {
    final StreamsMonitor monitor;
    final StreamsBroadcastingService subscriber;

    UnregisterStreamsTask(StreamsMonitor owner, StreamsBroadcastingService sub) {
        monitor = owner;
        subscriber = sub;
    }

    @Override
    public void run() {
        YYSdkLogger.info("StreamsMonitor", "unregister streamsBC hash:" + hashCode());
        monitor.service.unregister(subscriber);
    }
}
