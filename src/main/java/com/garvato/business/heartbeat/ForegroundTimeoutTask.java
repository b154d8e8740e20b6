/*
 * Runnable held by HiidoHeartBeatReportImpl as foregroundTask. Each run sends the periodic
 * foreground report, and that report schedules this same task again three minutes later.
 */
package com.garvato.business.heartbeat;

/**
 * @see HiidoHeartBeatReportImpl#sendForegroundLastTask()
 * 用于上报前台停留时长
 *
 */
class ForegroundTimeoutTask implements Runnable {
    final HiidoHeartBeatReportImpl reporter;

    ForegroundTimeoutTask(HiidoHeartBeatReportImpl report) {
        this.reporter = report;
    }

    @Override
    public void run() {
        reporter.sendForegroundLastTask();
    }
}
