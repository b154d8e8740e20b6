/*
 * Unchecked exception for client-side failures that carries a retryable flag. Every constructor
 * sets the flag to true, so a caller must call setRetryable(false) to mark a failure as not worth
 * retrying.
 */
package com.yy.yycloud.bs2;

public class BS2ClientException extends RuntimeException {
	private static final long serialVersionUID = 1640866180814519883L;
	private boolean retryable;

    public BS2ClientException(String message, Throwable cause) {
        super(message, cause);
        this.retryable = true;
    }

    public boolean isRetryable() {
        return this.retryable;
    }

    public void setRetryable(boolean retryable) {
        this.retryable = retryable;
    }

    public BS2ClientException(String message) {
        super(message);
        this.retryable = true;
    }

    public BS2ClientException(Throwable cause) {
        super(cause);
        this.retryable = true;
    }
}
