/*
 * Receives the HTTP reply to the upload token request and forwards it to an UploadCallback. A
 * network error is logged and passed on as it is. A reply body is parsed as BS2TokenResult, and
 * its data goes to onSuccess as the token when the result reports success.
 */
package com.garvato.common.bs2;

import com.yy.mobile.http2.callback.StringCallback;
import com.yy.mobile.util.json.JsonParser;
import com.yy.mobile.util.log.MLog;

import okhttp3.Call;

class TokenCallback extends StringCallback {
    final Bs2UploadManager.UploadCallback callback;
    final Bs2UploadManager manager;

    TokenCallback(Bs2UploadManager manager, Bs2UploadManager.UploadCallback uploadCallback) {
        this.manager = manager;
        this.callback = uploadCallback;
    }

    @Override
    public void onError(Call call, Exception e) {
        // With a null callback both outcomes end here silently apart from this log.
        MLog.error(this.manager, "requestToken", e, new Object[0]);
        if (this.callback != null) {
            this.callback.onFailure(e);
        }
    }

    @Override
    public void onResponse(String s) {
        BS2TokenResult res = JsonParser.parseJsonObject(s, BS2TokenResult.class);
        // A response that fails to parse or reports no success is passed on as a failure.
        if (res != null && res.isSuccess()) {
            String data = res.getData();
            if (this.callback != null) {
                this.callback.onSuccess(data);
            }
        } else if (this.callback != null) {
            this.callback.onFailure(new Exception("requestToken failed: " + s));
        }
    }
}
