package com.yy.yylivekit.trigger;

/**
 * Timing source for PeriodicTrigger: it runs a Runnable repeatedly until stopped and reports
 * whether it is running.
 */
public interface Pulse {
  boolean isAlive();
  void stop();
  void schedule(Runnable runnable);
}
