/*
 * Retry rules for one request: a timeout in milliseconds, and a retry step that may throw to stop.
 */
package com.garvato.business.ent;

public interface EntRetryPolicy {
	void retry(EntError error) throws EntError;

	boolean isRetryable();

	int getCurrentTimeout();
}
