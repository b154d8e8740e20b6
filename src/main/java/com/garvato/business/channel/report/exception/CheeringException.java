/*
 * Unchecked exception that carries a long mCDLeft alongside its message, both fixed when
 * constructed.
 */
package com.garvato.business.channel.report.exception;

public class CheeringException extends RuntimeException{
    public final long mCDLeft;

    public CheeringException(String message,long cdLeft)
    {
        super(message);
        mCDLeft = cdLeft;
    }
}
