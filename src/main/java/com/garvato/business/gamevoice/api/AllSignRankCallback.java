/*
 * Reports the reply to a sign rank request to SignInClient listeners as onGetAllSignRank. Each
 * notification echoes the page number the callback was built with, so listeners can match the
 * reply to the page they requested.
 */
package com.garvato.business.gamevoice.api;

import com.yy.mobile.http2.callback.JsonCallback;
import com.yy.mobile.util.log.MLog;
import com.garvato.business.gamevoice.client.SignInClient;
import com.garvato.common.core.CoreManager;

class AllSignRankCallback extends JsonCallback<SignRankApiResult> {
    final GameVoiceApiImpl api;
    final int page;

    AllSignRankCallback(GameVoiceApiImpl gameVoiceApiImpl, int page) {
        this.api = gameVoiceApiImpl;
        this.page = page;
    }

    @Override
    public void onResponse(SignRankApiResult result) {
        // A null result, an unsuccessful result and a network error all produce false, the page
        // and null data.
        if (result == null || !result.isSuccess()) {
            CoreManager.notifyClients(SignInClient.class, "onGetAllSignRank", Boolean.valueOf(false), Integer.valueOf(this.page), null);
        } else {
            CoreManager.notifyClients(SignInClient.class, "onGetAllSignRank", Boolean.valueOf(true), Integer.valueOf(this.page), result.getData());
        }
    }

    @Override
    public void onError(okhttp3.Call call, Exception exception) {
        MLog.error("querySignedList:", exception);
        CoreManager.notifyClients(SignInClient.class, "onGetAllSignRank", Boolean.valueOf(false), Integer.valueOf(this.page), null);
    }
}
