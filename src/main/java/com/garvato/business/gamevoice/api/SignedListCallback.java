/*
 * Delivers a page of the signed list to SignInClient listeners as onGetSignedList, tagging every
 * notification with the page number fixed at construction.
 */
package com.garvato.business.gamevoice.api;

import com.yy.mobile.http2.callback.JsonCallback;
import com.yy.mobile.util.log.MLog;
import com.garvato.business.gamevoice.client.SignInClient;
import com.garvato.common.core.CoreManager;

class SignedListCallback extends JsonCallback<SignedListApiResult> {
    final GameVoiceApiImpl api;
    final int page;

    SignedListCallback(GameVoiceApiImpl gameVoiceApiImpl, int page) {
        this.api = gameVoiceApiImpl;
        this.page = page;
    }

    @Override
    public void onResponse(SignedListApiResult result) {
        // Every failure, whether a null or unsuccessful result here or a network error below,
        // reports false, the page and null, so listeners still know which page failed.
        if (result == null || !result.isSuccess()) {
            CoreManager.notifyClients(SignInClient.class, "onGetSignedList", Boolean.valueOf(false), Integer.valueOf(this.page), null);
        } else {
            CoreManager.notifyClients(SignInClient.class, "onGetSignedList", Boolean.valueOf(true), Integer.valueOf(this.page), result.getData());
        }
    }

    @Override
    public void onError(okhttp3.Call call, Exception exception) {
        MLog.error("querySignedList:", exception);
        CoreManager.notifyClients(SignInClient.class, "onGetSignedList", Boolean.valueOf(false), Integer.valueOf(this.page), null);
    }
}
