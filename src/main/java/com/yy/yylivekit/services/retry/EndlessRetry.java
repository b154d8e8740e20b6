/*
 * A retry policy that never gives up: every check answers true, and each attempt waits the same
 * fixed delay.
 */
package com.yy.yylivekit.services.retry;

public class EndlessRetry implements RetryPolicy
{
  private final long delay;

  public EndlessRetry(long paramLong)
  {
    this.delay = paramLong;
  }

  @Override
  public long getDelay()
  {
    return this.delay;
  }

  @Override
  public boolean shouldRetry()
  {
    return true;
  }
}
