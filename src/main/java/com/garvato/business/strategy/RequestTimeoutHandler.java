/*
 * Handles timeout messages for protobuf requests tracked by GmServiceApiCore, each message
 * carrying a PendingRequest. If the request still has a live emitter, that emitter is failed with
 * EntTimeout and the entry is dropped from owner.pendingRequests. Otherwise the retry count
 * decides between sending once more and dispatching a final timeout.
 */
package com.garvato.business.strategy;

import android.os.Looper;
import android.os.Message;

import com.yy.mobile.util.SafeDispatchHandler;
import com.yy.mobile.util.log.MLog;
import com.garvato.business.ent.gamevoice.GmJSONRequest;
import com.garvato.business.strategy.service2.EntTimeout;

import io.reactivex.MaybeEmitter;

class RequestTimeoutHandler extends SafeDispatchHandler {

    final GmServiceApiCore owner;

    RequestTimeoutHandler(GmServiceApiCore owner, Looper looper) {
        super(looper);
        this.owner = owner;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);

        PendingRequest pendingRequest = (PendingRequest) msg.obj;
        GmJSONRequest request = pendingRequest.getRequest();
        MaybeEmitter emitter = pendingRequest.getDisposable();

        // A null request yields the literal context "null", which is used both in the timeout
        // message and as the map key that is removed.
        String context = request == null ? "null" : request.getContext();
        if (emitter != null && !emitter.isDisposed()) {
            emitter.onError(new EntTimeout(String.format("pb request timeout after 5s: %s", context)));
            owner.pendingRequests.remove(context);
            return;
        }

        int retryCount = pendingRequest.getRetryCount();
        MLog.debug("ServiceApiCore", "timeout retry:%d, context:%s", retryCount, context);
        // A retry count of exactly 1 ends retrying: the entry and its queued timeout messages are
        // cleared before the timeout is reported.
        if (retryCount == 1) {
            owner.pendingRequests.remove(request.getContext());
            owner.timeoutHandler.removeCallbacksAndMessages(pendingRequest);
            GmServiceApiCore.dispatchTimeout(owner, pendingRequest);
        } else {
            // Any count other than 1, for example 3, resends the request through GmServiceApiCore.
            GmServiceApiCore.dispatchResend(owner, pendingRequest);
        }
    }


}
