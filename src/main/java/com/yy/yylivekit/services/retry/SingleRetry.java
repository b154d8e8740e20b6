/*
 * A retry policy that refuses every retry; getDelay still reports the configured delay.
 */
package com.yy.yylivekit.services.retry;

public class SingleRetry implements RetryPolicy
{
  private final long delay;

  public SingleRetry(long paramLong)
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
    return false;
  }
}
