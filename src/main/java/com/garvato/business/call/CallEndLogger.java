/*
 * Error consumer for ending a call: it only logs the call type, call id, start time and error, and
 * changes no call state on MicUnionCallImpl.
 */
package com.garvato.business.call;

import com.yy.mobile.util.log.MLog;
import io.reactivex.functions.Consumer;

class CallEndLogger implements Consumer<Throwable> {

    final MicUnionCallImpl callImpl;
    final int type;
    final long callId;
    final long startTime;

    CallEndLogger(MicUnionCallImpl callImpl, int type, long callId, long startTime) {
        this.callImpl = callImpl;
        this.type = type;
        this.callId = callId;
        this.startTime = startTime;
    }

    @Override
    public void accept(Throwable error) throws Exception {
        MLog.error("MicUnionCallImpl", "call end %d %d %d %s", type, callId, startTime, error);
    }
}
