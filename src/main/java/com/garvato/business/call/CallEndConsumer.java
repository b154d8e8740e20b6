package com.garvato.business.call;

import com.garvato.business.call.bean.CallOpInfo;
import com.yy.mobile.util.log.MLog;
import io.reactivex.functions.Consumer;

/**
 * Logs an accepted call operation with its type, call id and peer uid; local state is not touched.
 */
class CallEndConsumer implements Consumer<CallOpInfo> {
    final MicUnionCallImpl callImpl;
    final int type;
    final long callId;
    final long toUid;

    CallEndConsumer(MicUnionCallImpl callImpl, int type, long callId, long toUid) {
        this.callImpl = callImpl;
        this.type = type;
        this.callId = callId;
        this.toUid = toUid;
    }

    @Override
    public void accept(CallOpInfo opInfo) throws Exception {
        MLog.info("MicUnionCallImpl", "call end %d %d %d success", type, callId, toUid);
    }
}
