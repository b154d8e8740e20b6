/*
 * Unchecked exception wrapping a CoreError from a failed channel join, optionally paired with the
 * multi-kick session event that came with it.
 */
package com.garvato.business.channel.join.exception;

import com.garvato.common.core.CoreError;
import com.bratevik.outlet.SessEvent;

public class JoinChannelException extends RuntimeException {
    private SessEvent.ETSessMultiKick et;
    public final CoreError mError;

    public JoinChannelException(CoreError mError) {
        this.mError = mError;
    }

    public JoinChannelException(CoreError mError, SessEvent.ETSessMultiKick et) {
        this(mError);
        this.et = et;
    }

    public SessEvent.ETSessMultiKick getKickEvent() {
        return et;
    }

    /**
     * True only when the error code is 10002 and a kick event was supplied; the one-argument
     * constructor leaves the event null, so this then returns false.
     */
    public boolean isOtherInChannel() {
        return mError.code == 10002 && et != null;
    }
}
