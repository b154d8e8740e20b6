/*
 * Receives the result of the HTTP match-deletion request that HttpCallHandler.cancelMatch sends,
 * and logs either the error or the response body under CallServerApi's tag. It changes no state
 * and reports nothing further.
 */
package com.garvato.business.call.callserver;

import com.yy.mobile.http2.callback.StringCallback;
import com.yy.mobile.util.log.MLog;

import okhttp3.Call;

class DeleteMatchCallback extends StringCallback {

    final CallServerApi.HttpCallHandler owner;

    DeleteMatchCallback(CallServerApi.HttpCallHandler owner) {
        this.owner = owner;
    }

    @Override
    public void onError(Call call, Exception e) {
        MLog.info(CallServerApi.TAG, "deleteMatch RequestError: %s", e);
    }

    @Override
    public void onResponse(String s) {
        MLog.info(CallServerApi.TAG, "deleteMatch response: %s", s);
    }
}
