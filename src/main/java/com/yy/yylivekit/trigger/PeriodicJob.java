/*
 * Describes one job for PeriodicTrigger: its period, payload, firing condition and callback. It
 * also holds timing and state fields that the trigger and RunCompletion update. Equality and
 * hashing use only the unique id. The short constructor builds a one-shot job whose condition
 * always allows firing.
 */
package com.yy.yylivekit.trigger;

public class PeriodicJob<T> {
  /**
   * Shared by all jobs and changed only inside the synchronized nextId, so concurrent constructors
   * get distinct ids.
   */
  private static long lastId;
  public final long id;
  public long period;
  /**
   * Set by PeriodicTrigger.addJob and moved by RunCompletion. The runner compares it with
   * addedTime to decide whether the job may fire.
   */
  long lastRunTime;
  long addedTime;
  public final T payload;
  public final JobCondition condition;
  public final JobCallback callback;
  public final boolean autoRepeat;
  /**
   * Set by requestFire and cleared only by a successful completion. While set, the job may fire
   * before its period has elapsed.
   */
  boolean pendingFire = false;
  public State state;

  public PeriodicJob(long period, T payload, JobCallback callback) {
    this(period, payload, false, new AlwaysTrueCondition(), callback);

  }

  public PeriodicJob(long period, T payload, boolean autoRepeat, JobCondition condition, JobCallback callback) {
    // The id is the creation time in milliseconds, moved forward when needed so that every job
    // gets a distinct id.
    this.id = nextId();
    this.period = period;
    this.condition = condition;
    this.callback = callback;
    this.payload = payload;
    this.autoRepeat = autoRepeat;
  }

  private static synchronized long nextId() {
    long now = System.currentTimeMillis();
    // Example: two jobs created in the same millisecond 5000 get ids 5000 and 5001. If the clock
    // goes backwards, the next id is still lastId + 1.
    lastId = now > lastId ? now : lastId + 1;
    return lastId;
  }

  public void requestFire() {
    pendingFire = true;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    } else if (o != null && PeriodicJob.class == o.getClass()) {
      PeriodicJob that = (PeriodicJob)o;
      if (this.id != that.id) {
        return false;
      } else {
        return true;
      }
    } else {
      return false;
    }
  }

  @Override
  public int hashCode() {
    // Folds the 64-bit id into an int, which matches equals comparing only ids.
    return (int)(this.id ^ this.id >>> 32);
  }

  @Override
  public String toString() {
    return "PeriodicJob{id=" + this.id  + ", autoRepeat=" + this.autoRepeat + ", state=" + this.state + '}';
  }

  public static enum State {
    Idle,
    Firing;

  }

  public static interface JobCallback<T> {
    void onFire(PeriodicJob periodicJob, JobCompletion jobCompletion);
  }

  public static interface JobCompletion {
    void onComplete(PeriodicJob periodicJob, Boolean complete);
  }

  public static interface JobCondition {
    Boolean shouldFire();
  }
}
