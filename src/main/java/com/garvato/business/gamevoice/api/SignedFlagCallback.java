/*
 * Reports a signed flag to SignInClient listeners as onGetSignedFlag with two booleans: whether
 * the request succeeded and the signed state.
 */
package com.garvato.business.gamevoice.api;

import com.yy.mobile.http2.callback.JsonCallback;
import com.yy.mobile.util.log.MLog;
import com.garvato.business.gamevoice.client.SignInClient;
import com.garvato.common.core.CoreManager;

class SignedFlagCallback extends JsonCallback<StringApiResult> {
    final GameVoiceApiImpl api;

    SignedFlagCallback(GameVoiceApiImpl gameVoiceApiImpl) {
        this.api = gameVoiceApiImpl;
    }

    @Override
    public void onResponse(StringApiResult result) {
        if (result == null || !result.isSuccess()) {
            // Failure always reports the signed state as false, so listeners should check the
            // first flag before trusting the second.
            CoreManager.notifyClients(SignInClient.class, "onGetSignedFlag", Boolean.valueOf(false), Boolean.valueOf(false));
        } else {
            // The signed state is true only when the data is exactly the string "1". A value of
            // "0", null or any other text gives false.
            CoreManager.notifyClients(SignInClient.class, "onGetSignedFlag", Boolean.valueOf(true), Boolean.valueOf("1".equals(result.data)));
        }
    }

    @Override
    public void onError(okhttp3.Call call, Exception exception) {
        MLog.error("checkIsSigned:", exception);
        CoreManager.notifyClients(SignInClient.class, "onGetSignedFlag", Boolean.valueOf(false), Boolean.valueOf(false));
    }
}
