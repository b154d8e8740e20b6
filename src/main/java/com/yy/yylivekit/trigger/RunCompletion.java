package com.yy.yylivekit.trigger;

import java.util.Iterator;

/**
 * Finishes one firing. On success it records the time, then either re-arms the job or drops it.
 */
class RunCompletion implements PeriodicJob.JobCompletion {
    final PeriodicTrigger.JobRunner runner;
    final long firedAt;
    final Iterator iterator;

    RunCompletion(PeriodicTrigger.JobRunner runner, long firedAt, Iterator iterator) {
        this.runner = runner;
        this.firedAt = firedAt;
        this.iterator = iterator;
    }

    @Override
    public void onComplete(PeriodicJob periodicJob, Boolean complete) {
        if (complete) {
            periodicJob.pendingFire = false;
            long now = this.firedAt;
            periodicJob.lastRunTime = now;
            if (periodicJob.autoRepeat) {
                // Using the fire time instead of the finish time keeps the period aligned to when
                // the job started.
                periodicJob.addedTime = now;
            } else {
                // This iterator removal only works if completion runs while the runner's loop is
                // still positioned on this job.
                this.iterator.remove();
            }
        }

        // Runs even on failure, so the job can fire again on the next tick.
        periodicJob.state = PeriodicJob.State.Idle;
    }
}
