/*
 * A retry policy that allows a limited number of attempts, each after the same constant delay.
 */
package com.yy.yylivekit.services.retry;

public class LimitedRetry implements RetryPolicy
{
  private int remaining;
  private final long delay;

  public LimitedRetry(int paramInt, long paramLong)
  {
    this.remaining = (paramInt <= 0 ? 1 : paramInt);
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
    // The decrement comes before the test. A count of 3 answers true, true, then false, and a
    // count of 1 answers false on the first call.
    this.remaining = (-1 + this.remaining);
    return this.remaining > 0;
  }
}
