/*
 * Logs a failed answer-call request and then asks the shared MicUnionCallImpl to recheck the
 * status of the given call id, so the call state is re-queried after the failure.
 */
package com.garvato.business.call;

import com.yy.mobile.util.log.MLog;
import io.reactivex.functions.Consumer;

class CallAnswerErrorHandler implements Consumer<Throwable> {

    final MicUnionCallImpl callImpl;
    final long callId;

    CallAnswerErrorHandler(MicUnionCallImpl callImpl, long callId) {
        this.callImpl = callImpl;
        this.callId = callId;
    }

    @Override
    public void accept(Throwable t) throws Exception {
        MLog.error("MicUnionCallImpl", "answer call error", t);
        callImpl.checkCallStatus(callId);
    }
}
