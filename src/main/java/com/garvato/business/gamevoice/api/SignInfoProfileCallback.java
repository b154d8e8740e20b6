/*
 * Reports a sign-in info profile reply to SignInClient listeners as onGetSignInfoProfile, giving
 * true with getData() on success.
 */
package com.garvato.business.gamevoice.api;

import com.yy.mobile.http2.callback.JsonCallback;
import com.yy.mobile.util.log.MLog;
import com.garvato.business.gamevoice.client.SignInClient;
import com.garvato.common.core.CoreManager;

class SignInfoProfileCallback extends JsonCallback<SignInfoProfileApiResult> {
    final GameVoiceApiImpl api;

    SignInfoProfileCallback(GameVoiceApiImpl gameVoiceApiImpl) {
        this.api = gameVoiceApiImpl;
    }

    @Override
    public void onResponse(SignInfoProfileApiResult result) {
        // A null result, a result whose isSuccess is false and a network error all give listeners
        // false and null, so listeners cannot tell these cases apart. Only the network error is
        // logged.
        if (result == null || !result.isSuccess()) {
            CoreManager.notifyClients(SignInClient.class, "onGetSignInfoProfile", Boolean.valueOf(false), null);
        } else {
            CoreManager.notifyClients(SignInClient.class, "onGetSignInfoProfile", Boolean.valueOf(true), result.getData());
        }
    }

    @Override
    public void onError(okhttp3.Call call, Exception exception) {
        MLog.error("querySignedList:", exception);
        CoreManager.notifyClients(SignInClient.class, "onGetSignInfoProfile", Boolean.valueOf(false), null);
    }
}
