/*
 * Adapts the HTTP string callback for a feedback post to the caller's SuggestCallback: a failure
 * is logged and passed to onError, and any response body is logged and reported through onSuccess.
 * A null callback is allowed, and then the result is only logged.
 */
package com.garvato.common.setting;

import com.yy.mobile.http2.callback.StringCallback;
import com.yy.mobile.util.log.MLog;

class FeedbackCallback extends StringCallback {
    final SuggestImpl suggest;
    final SuggestService.SuggestCallback callback;

    FeedbackCallback(SuggestImpl suggest, SuggestService.SuggestCallback callback) {
        this.suggest = suggest;
        this.callback = callback;
    }

    @Override
    public void onError(okhttp3.Call call, Exception e) {
        MLog.error("SuggestImpl", "sendFeedback error = " + e);
        if (callback != null) {
            callback.onError(e);
        }
    }

    @Override
    public void onResponse(String response) {
        MLog.info("SuggestImpl", "on response =" + response);
        if (callback != null) {
            callback.onSuccess();
        }
    }
}
