/*
 * Serves as the fallback source for buildRequest's timeout. When no reply arrives in time, it ends
 * the request's monitor record with code -1, logs the context, and hands the observer an empty
 * disposable followed by a TimeoutException.
 */
package com.garvato.business.ent.pb;

import com.yy.mobile.util.log.MLog;
import com.garvato.business.ent.pb.codec.PbRequest;
import com.garvato.business.ent.pb.codec.PbResponse;

import io.reactivex.Maybe;
import io.reactivex.MaybeObserver;
import io.reactivex.disposables.Disposables;

import java.util.concurrent.TimeoutException;

class RequestTimeoutObservable extends Maybe<PbResponse> {

    final PbServiceCoreImpl service;
    final PbRequest request;
    RequestTimeoutObservable(PbServiceCoreImpl service, PbRequest request) {
        this.service = service;
        this.request = request;
    }

    @Override
    protected void subscribeActual(MaybeObserver<? super PbResponse> observer) {
        service.reportFailure(request.getContext(), request.getClzName(), -1);
        MLog.error("PbServiceCoreImpl", "rxjava接口回包超时，context = " + request.getContext());
        observer.onSubscribe(Disposables.empty());
        observer.onError(new TimeoutException("请求超时，请重试"));
    }
}
