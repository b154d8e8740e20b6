/*
 * Drives the periodic heartbeat: every run first notifies ActionDispatcher and stamps
 * CoreState.lastHeartbeatTime. It then sends a heartbeat over the core connection when
 * CoreState.isOnline is true, and otherwise only reschedules itself one interval ahead. One lazily
 * created instance is shared, and the interval is read from PushContext both at construction and
 * on each reschedule.
 */
package com.igexin.push.heartbeat;

import com.igexin.base.util.log.Logger;
import com.igexin.push.core.CoreManager;
import com.igexin.push.core.CoreState;
import com.igexin.push.core.PushContext;
import com.igexin.push.core.action.ActionDispatcher;

import java.util.concurrent.TimeUnit;

public class HeartbeatTask extends PushTask {
  private static HeartbeatTask instance;

  @Override
  public final int getTaskId() {
    return Integer.MIN_VALUE + 6;
  }

  @Override
  protected void doTask() {
    ActionDispatcher.getInstance().onHeartbeatTick();
    CoreState.lastHeartbeatTime = System.currentTimeMillis();

    if (CoreState.isOnline) {
      Logger.log("heartbeatReq");

      CoreManager.getInstance().getConnection().sendHeartbeat();
    } else {
      Logger.log("HeartBeatTimerTask doTaskMethod isOnline = false, refresh wait time !!!!!!");

      // not connected: only push the next run out by one interval
      scheduleNext();
    }
  }

  @Override
  public void onReset() {}

  public void onStop() {}

  @Override
  public void onStart() {
    super.onStart();

    // The first run is scheduled here only while the inherited started flag is still false after
    // super.onStart().
    if (!started) {
      scheduleNext();
    }
  }

  public static HeartbeatTask getInstance() {
    if (instance == null) instance = new HeartbeatTask();
    return instance;
  }

  public HeartbeatTask() {
    super(PushContext.getInstance().getHeartbeatInterval());
    repeating = true;
  }

  public void scheduleNext() {
    schedule(PushContext.getInstance().getHeartbeatInterval(), TimeUnit.MILLISECONDS);
  }
}
