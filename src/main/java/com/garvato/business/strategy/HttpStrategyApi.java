/*
 * Sends HTTP GETs and turns each reply into a Maybe by way of RxBus. httpGet fires the request
 * with an ApiResultCallback and waits on the bus for the first RemoteApiResult that
 * ApiResultPredicate accepts for the same result class and start time. postResult and postError
 * form the publishing side, wrapping a result or an error together with that class and time.
 * getData adds an unwrapping step that yields the payload or fails.
 */
package com.garvato.business.strategy;

import com.yy.mobile.RxBus;
import com.yy.mobile.http2.HttpManager;
import com.yy.mobile.util.log.MLog;
import com.garvato.business.gamevoice.api.ApiResult;
import com.garvato.business.gamevoice.endpoint.ApiUrls;

import io.reactivex.Maybe;
import io.reactivex.MaybeEmitter;

import java.util.Map;
import java.util.concurrent.TimeUnit;

public class HttpStrategyApi {
    /**
     * One shared exception instance, thrown by ApiResultMapper whenever a result carries null
     * data.
     */
    static final Exception dataError = new NullPointerException("获取数据异常");

    protected <T extends ApiResult> Maybe<T> httpGet(String api, Map<String, String> params, Class<T> cls) {
        long justWakeUpTime = System.currentTimeMillis();
        HttpManager.getInstance().get().url(ApiUrls.getBaseUrl().concat(api)).param(params).build().execute(new ApiResultCallback(this, cls, cls, justWakeUpTime));
        // If no matching result arrives within 15 seconds, the Maybe fails with a
        // TimeoutException.
        return observeResult(cls, justWakeUpTime).timeout(15, TimeUnit.SECONDS);
    }

    @Deprecated
    public <T extends ApiResult> void dispatchResult(MaybeEmitter<T> emitter, T result) {
        if (emitter != null && !emitter.isDisposed()) {
            if (result == null) {
                emitter.onError(new RuntimeException("http data format error.."));
            } else if (result.isSuccess()) {
                emitter.onSuccess(result);
            } else {
                emitter.onError(new RuntimeException("http error" + result));
                MLog.error("HttpStrategyApi", "http error %s, %s", result.getClass(), result);
            }
        }
    }

    @Deprecated
    public void dispatchError(MaybeEmitter<?> emitter, Throwable throwable) {
        MLog.error("http result:", throwable);
        if (emitter != null && !emitter.isDisposed()) {
            emitter.onError(throwable);
        }
    }

    <T extends ApiResult> void postResult(T result, Class<T> cls, long justWakeUpTime) {
        RxBus.getDefault().post(new RemoteApiResult<>(result, cls, justWakeUpTime));
    }

    <T extends ApiResult> void postError(Exception error, Class<T> cls, long justWakeUpTime) {
        RxBus.getDefault().post(new RemoteApiResult<>(error, cls, justWakeUpTime));
    }

    private <T extends ApiResult> Maybe<T> observeResult(Class<T> cls, long justWakeUpTime) {
        return RxBus.getDefault().register(RemoteApiResult.class).filter(new ApiResultPredicate(this, cls, justWakeUpTime)).map(new ApiResultExtractor(this)).firstElement();
    }

    protected <Data, T extends ApiResult<Data>> Maybe<Data> getData(String api, Map<String, String> params, Class<T> cls) {
        return httpGet(api, params, cls).map(new ApiResultMapper(this));
    }
}
