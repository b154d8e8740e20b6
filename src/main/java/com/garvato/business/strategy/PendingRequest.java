/*
 * Holds one outgoing GmJSONRequest with its timeout, a retry counter and the RxJava MaybeEmitter
 * that will receive its reply. The counter starts at 0 and changes only through setRetryCount.
 */
package com.garvato.business.strategy;

import com.garvato.business.ent.gamevoice.GmJSONRequest;
import com.garvato.business.ent.protos.IGmProtocol;

import io.reactivex.MaybeEmitter;

public class PendingRequest {
    private MaybeEmitter<IGmProtocol<?>> disposable;
    private int retryCount = 0;
    private GmJSONRequest<?> request;
    private long timeout;

    public PendingRequest(GmJSONRequest<?> request, long timeout) {
        this.request = request;
        this.timeout = timeout;
    }

    public void setDisposable(MaybeEmitter<IGmProtocol<?>> disposable) {
        this.disposable = disposable;
    }

    public GmJSONRequest<?> getRequest() {
        return request;
    }

    public int getRetryCount() {
        return retryCount;
    }

    public long getTimeout() {
        return timeout;
    }

    /**
     * Returns null both when no emitter was set and once the emitter is disposed, so callers must
     * null-check before emitting.
     */
    public MaybeEmitter<IGmProtocol<?>> getDisposable() {
        if (disposable != null && !disposable.isDisposed()) {
            return disposable;
        }
        return null;
    }

    public void setRetryCount(int retryCount) {
        this.retryCount = retryCount;
    }
}
