/*
 * Turns the reply to a sign-in request into onSignIn notifications for SignInClient listeners,
 * with a success flag and a string payload.
 */
package com.garvato.business.gamevoice.api;

import com.yy.mobile.http2.callback.JsonCallback;
import com.yy.mobile.util.log.MLog;
import com.garvato.business.gamevoice.client.SignInClient;
import com.garvato.common.core.CoreManager;

class SignInCallback extends JsonCallback<StringApiResult> {
    final GameVoiceApiImpl api;

    SignInCallback(GameVoiceApiImpl gameVoiceApiImpl) {
        this.api = gameVoiceApiImpl;
    }

    @Override
    public void onResponse(StringApiResult result) {
        if (result == null || !result.isSuccess()) {
            // A failed reply that parsed still passes its own data string, so listeners may
            // receive a message from the server.
            CoreManager.notifyClients(SignInClient.class, "onSignIn", Boolean.valueOf(false), result != null ? result.data : null);
        } else {
            CoreManager.notifyClients(SignInClient.class, "onSignIn", Boolean.valueOf(true), result.data);
        }
    }

    @Override
    public void onError(okhttp3.Call call, Exception exception) {
        MLog.error("signInChannel:", exception);
        // A network error passes the exception's text as the payload, so listeners get a message
        // instead of null.
        CoreManager.notifyClients(SignInClient.class, "onSignIn", Boolean.valueOf(false), exception.toString());
    }
}
