/*
 * Serves as the fallback source that sendMiddleStage's five-second timeout switches to when no
 * reply arrives. On subscription it ends the monitor record with code -1, logs the key, and then
 * fails the observer.
 */
package com.garvato.business.ent.pb;

import com.google.protobuf.GeneratedMessageLite;
import com.yy.mobile.util.log.MLog;

import io.reactivex.Maybe;
import io.reactivex.MaybeObserver;
import io.reactivex.disposables.Disposables;

class MiddleStageTimeoutObservable extends Maybe<GeneratedMessageLite> {

    final PbServiceCoreImpl service;
    final String requestKey;
    final GeneratedMessageLite lite;

    MiddleStageTimeoutObservable(PbServiceCoreImpl service, String requestKey, GeneratedMessageLite lite) {
        this.service = service;
        this.requestKey = requestKey;
        this.lite = lite;
    }

    @Override
    protected void subscribeActual(MaybeObserver<? super GeneratedMessageLite> observer) {
        service.reportFailure(requestKey, lite.getClass().getSimpleName(), -1);
        MLog.error("PbServiceCoreImpl", "rxjava接口回包超时，context = " + requestKey);
        // The observer gets an empty disposable before onError because the Maybe observer contract
        // needs onSubscribe first, and there is nothing to cancel.
        observer.onSubscribe(Disposables.empty());
        observer.onError(new Throwable("请求超时，请重试"));
    }
}
