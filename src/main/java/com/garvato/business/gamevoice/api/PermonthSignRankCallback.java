/*
 * Reports a per-month sign rank reply to SignInClient listeners as onGetPermonthSignRank. Each
 * notification carries a success flag, the page number fixed at construction, and the rank data on
 * success.
 */
package com.garvato.business.gamevoice.api;

import com.yy.mobile.http2.callback.JsonCallback;
import com.yy.mobile.util.log.MLog;
import com.garvato.business.gamevoice.client.SignInClient;
import com.garvato.common.core.CoreManager;

class PermonthSignRankCallback extends JsonCallback<SignRankApiResult> {
    final GameVoiceApiImpl api;
    final int page;

    PermonthSignRankCallback(GameVoiceApiImpl gameVoiceApiImpl, int page) {
        this.api = gameVoiceApiImpl;
        this.page = page;
    }

    @Override
    public void onResponse(SignRankApiResult result) {
        // Every failure path, including the network error below, reports false, the same page and
        // null, so listeners always get the page back.
        if (result == null || !result.isSuccess()) {
            CoreManager.notifyClients(SignInClient.class, "onGetPermonthSignRank", Boolean.valueOf(false), Integer.valueOf(this.page), null);
        } else {
            CoreManager.notifyClients(SignInClient.class, "onGetPermonthSignRank", Boolean.valueOf(true), Integer.valueOf(this.page), result.getData());
        }
    }

    @Override
    public void onError(okhttp3.Call call, Exception exception) {
        MLog.error("querySignedList:", exception);
        CoreManager.notifyClients(SignInClient.class, "onGetPermonthSignRank", Boolean.valueOf(false), Integer.valueOf(this.page), null);
    }
}
