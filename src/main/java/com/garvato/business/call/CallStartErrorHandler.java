/*
 * Error path for starting a call: resets to idle when pollCallStatus returns 0, then always
 * reports startCallFailed with a fixed message and logs the error.
 */
package com.garvato.business.call;

import com.yy.mobile.util.log.MLog;
import com.garvato.business.gamevoice.IGameVoiceClient;
import io.reactivex.functions.Consumer;

class CallStartErrorHandler implements Consumer<Throwable> {

    final MicUnionCallImpl callImpl;

    CallStartErrorHandler(MicUnionCallImpl callImpl) {
        this.callImpl = callImpl;
    }

    @Override
    public void accept(Throwable error) throws Exception {
        // Any other status leaves the state as is, yet the failure event is still sent.
        if (callImpl.callState.pollCallStatus() == 0) {
            callImpl.setIdle();
        }
        callImpl.notifyCoreEvent(IGameVoiceClient.class, "startCallFailed", "发起连麦失败");
        MLog.error("MicUnionCallImpl", "拨打失败..", error);
    }
}
