package com.garvato.business.call;

import com.yy.mobile.util.log.MLog;
import com.garvato.business.call.bean.CallInvitation;
import com.garvato.business.call.bean.CallOpInfo;
import com.garvato.common.core.CoreManager;
import io.reactivex.functions.Consumer;

class CallAnswerSuccessHandler implements Consumer<CallOpInfo> {

    final long fromUid;
    final long toUid;
    final long timeout;
    final MicUnionCallImpl callImpl;

    CallAnswerSuccessHandler(MicUnionCallImpl callImpl, long fromUid, long toUid, long timeout) {
        this.callImpl = callImpl;
        this.fromUid = fromUid;
        this.toUid = toUid;
        this.timeout = timeout;
    }

    @Override
    public void accept(CallOpInfo opinfo) throws Exception {
        MLog.info("MicUnionCallImpl", "answer call success");
        // An idle state together with a matching lastCallId means the call ended before this
        // success arrived, so no connecting state is set.
        if (callImpl.callState.isIdle() && opinfo.id == callImpl.lastCallId) {
            MLog.info("MicUnionCallImpl", "maybe end call already");
            return;
        }
        // The fourth argument is the current user's id from the auth core, while the third is
        // passed as 0.
        CallInvitation invitation = new CallInvitation(fromUid, toUid, 0, CoreManager.getAuthCore().getUserId());
        // 超时为0时使用呼叫状态中的默认值
        long timeout = this.timeout;
        if (timeout == 0L) {
            // setIdle2 is called on the call state only in this branch, so a nonzero timeout
            // leaves the call state untouched here.
            timeout = callImpl.callState.setIdle2();
        }
        callImpl.setConnecting(invitation, timeout);
    }
}
