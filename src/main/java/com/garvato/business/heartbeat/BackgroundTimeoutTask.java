/*
 * Runnable held by HiidoHeartBeatReportImpl as backgroundTask. Each run sends the periodic
 * background report, and that report schedules this same task again three minutes later.
 */
package com.garvato.business.heartbeat;

/**
 * @see HiidoHeartBeatReportImpl#sendBackgroundLastTask()
 * 用于上报后台停留时长
 *
 */
class BackgroundTimeoutTask implements Runnable {
    final HiidoHeartBeatReportImpl reporter;

    BackgroundTimeoutTask(HiidoHeartBeatReportImpl report) {
        this.reporter = report;
    }

    @Override
    public void run() {
        reporter.sendBackgroundLastTask();
    }
}
