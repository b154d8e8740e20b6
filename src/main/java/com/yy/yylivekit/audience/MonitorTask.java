/*
 * Runnable that, when run, has the given StreamsMonitor unsubscribe from its broadcast group.
 */
package com.yy.yylivekit.audience;

class MonitorTask implements Runnable {

    final StreamsMonitor monitor;

    MonitorTask(StreamsMonitor monitor_) {
        monitor = monitor_;
    }

    @Override
    public void run() {
         monitor.unsubscribeBroadcastGroup();
    }
}
