/*
 * Keeps a list of PeriodicJob entries and, on each Pulse tick, fires the jobs whose period has
 * passed or that requested a fire. The trigger, its JobRunner and each RunCompletion share one
 * synchronized list, and every compound action on it holds the list's lock. Jobs run only after
 * start. stop empties the list before stopping the pulse, so jobs must be added again afterwards.
 */
package com.yy.yylivekit.trigger;

import com.duowan.mobile.utils.YYSdkLogger;
import com.bratevik.utils.FP;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 * 由 Pulse 周期性驱动，检查并触发已登记的 PeriodicJob
 */
public class PeriodicTrigger {
  private final List<PeriodicJob> jobs;
  private Pulse pulse;
  private JobRunner runner;

  public PeriodicTrigger(Pulse pulse) {
    YYSdkLogger.info("PeriodicTrigger", "PeriodicTrigger() called with: ticker = [" + pulse + "]");
    // Iterating a synchronized list still needs an explicit lock, which removeWhere and the runner
    // take.
    this.jobs = Collections.synchronizedList(new ArrayList<>());
    this.pulse = pulse;
    this.runner = new JobRunner(this.jobs);
  }

  public boolean isRunning() {
    return this.pulse.isAlive();
  }

  public void start() {
    YYSdkLogger.info("PeriodicTrigger", "PeriodicTrigger start called");
    // The pulse then runs the runner repeatedly on its own timing.
    this.pulse.schedule(this.runner);
  }

  public void stop() {
    YYSdkLogger.info("PeriodicTrigger", "PeriodicTrigger stop called");
    if (!FP.empty(this.jobs)) {
      this.jobs.clear();
    }

    this.pulse.stop();
  }

  public void addJob(PeriodicJob job) {
    // Both times are set equal, so lastRunTime <= addedTime holds and the first fire waits a full
    // period counted from now.
    job.addedTime = System.currentTimeMillis();
    job.lastRunTime = System.currentTimeMillis();
    job.state = PeriodicJob.State.Idle;
    synchronized(this.jobs) {
      boolean ret = this.jobs.add(job);
      YYSdkLogger.info("PeriodicTrigger", "addJob called with:" + Thread.currentThread().getId() + " job = [" + job + "], ret = [" + ret + "] jobSize=" + FP.size(this.jobs));
    }
  }

  public void removeJob(PeriodicJob job) {
    YYSdkLogger.info("PeriodicTrigger", "removeJob called with: job = [" + job + "]");
    synchronized(this.jobs) {
      boolean removeResult = this.jobs.remove(job);
      YYSdkLogger.info("PeriodicTrigger", "removeJob result:" + removeResult + ", jobList=" + jobs);
    }
  }

  public void removeWhere(JobFilter condition) {
    YYSdkLogger.info("PeriodicTrigger", "removeWithCondition() called with: condition = [" + condition + "]");
    synchronized(this.jobs) {
      Iterator iter = this.jobs.iterator();
      while(iter.hasNext()) {
        PeriodicJob Object = (PeriodicJob)iter.next();
        // Removal goes through the iterator, because removing from the list directly while
        // iterating would throw ConcurrentModificationException.
        if (condition.matches(Object)) {
          YYSdkLogger.info("PeriodicTrigger", "removeWithCondition() called with: Object = [" + Object + "]");
          iter.remove();
        }
      }
    }

  }

  class JobRunner implements Runnable {
    List<PeriodicJob> jobs;

    public JobRunner(List<PeriodicJob> jobs) {
      this.jobs = jobs;
    }

    @Override
    public void run() {
      // Holding the lock for the whole pass keeps other threads from changing the list
      // mid-iteration; the pass walks a copy, so a completion may remove its job meanwhile.
      synchronized(this.jobs) {
        Iterator iterator = new ArrayList<>(this.jobs).iterator();

        while(iterator.hasNext()) {
          PeriodicJob job = (PeriodicJob)iterator.next();
          Boolean jobCondition = job.condition.shouldFire();
          // A job in Firing state is skipped until its completion sets it back to Idle, so a slow
          // callback is not fired again meanwhile.
          if (job.state != PeriodicJob.State.Firing && jobCondition) {
            long now = System.currentTimeMillis();
            Boolean wasAddedAfterLastRun = (job.lastRunTime <= job.addedTime);
            Boolean isAfterPeriod = (now - job.addedTime >= job.period);
            // Example: a job with period 5000 added at 10000 fires on the first pass at or after
            // 15000. After a successful repeat at 15200, both times become 15200, so the next fire
            // comes at 20200 or later. A failed completion leaves the times unchanged, so the job
            // fires again on the next pass.
            if (wasAddedAfterLastRun && (isAfterPeriod || job.pendingFire)) {
              job.state = PeriodicJob.State.Firing;
              // The completion removes one-shot jobs from the list when they finish.
              job.callback.onFire(job, new RunCompletion(this, now));
            }
          }
        }

      }
    }
  }

  public interface JobFilter<T extends PeriodicJob> {
    /**
     * Predicate that removeWhere uses to choose which jobs to drop.
     */
    boolean matches(T periodicJob);
  }
}
