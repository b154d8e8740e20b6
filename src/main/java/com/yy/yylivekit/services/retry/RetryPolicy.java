/*
 * Contract for retry policies: how long to wait, and whether another attempt is allowed.
 */
package com.yy.yylivekit.services.retry;

public abstract interface RetryPolicy
{
  public abstract long getDelay();

  public abstract boolean shouldRetry();
}
