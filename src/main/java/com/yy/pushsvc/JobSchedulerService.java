/*
 * Runs a scheduler job that starts PushService and ChannelService, then reports success or failure
 * through PushReporter; the job always finishes at once.
 */
package com.yy.pushsvc;

import android.annotation.TargetApi;
import android.app.job.JobParameters;
import android.app.job.JobService;
import android.content.Intent;

import com.taobao.accs.ChannelService;
import com.yy.pushsvc.report.PushReporter;
import com.yy.pushsvc.util.PushLog;

/**
 * 通过 JobScheduler 拉活
 */
@TargetApi(21)
public class JobSchedulerService extends JobService {
    @Override
    public boolean onStartJob(JobParameters params) {
        try {
            PushLog.inst().log("JobSchedulerService.onStartJob, startService");
            startService(new Intent(this, PushService.class));
            startService(new Intent(this, ChannelService.class));
            PushReporter.getInstance().newReportSucEvtToHiido(0L,
                    "ExecuteJobScheduler", "");
        } catch (Exception e) {
            // Any exception from starting either service is reported as a failure with fixed
            // labels, whatever its real type; the actual message reaches only the log.
            PushReporter
                    .getInstance()
                    .newReportFailEvtToHiido(0L, "ExecuteJobScheduler", "exception", "IllegalStateException", "");
            PushLog.inst().log("JobSchedulerService.onStartJob, startService exception:" + e.toString());
        }
        // Returning false tells the scheduler the work is already done, because both start
        // requests are made before this line.
        return false;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        // Returning false asks the scheduler not to reschedule a job it has stopped.
        return false;
    }
}
