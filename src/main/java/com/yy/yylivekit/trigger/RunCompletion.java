package com.yy.yylivekit.trigger;

/**
 * Finishes one firing. On success it records the time, then either re-arms the job or drops it.
 */
class RunCompletion implements PeriodicJob.JobCompletion {
    final PeriodicTrigger.JobRunner runner;
    final long firedAt;

    RunCompletion(PeriodicTrigger.JobRunner runner, long firedAt) {
        this.runner = runner;
        this.firedAt = firedAt;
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
                // Removes this job from the list under its lock, whether completion runs inside
                // the runner's pass or later on another thread.
                synchronized (this.runner.jobs) {
                    this.runner.jobs.remove(periodicJob);
                }
            }
        }

        // Runs even on failure, so the job can fire again on the next tick.
        periodicJob.state = PeriodicJob.State.Idle;
    }
}
