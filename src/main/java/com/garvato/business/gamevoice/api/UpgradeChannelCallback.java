/*
 * Receives a parsed UpgradeChannelApiResult and broadcasts onUpgradeChannel to IGameVoiceClient
 * through CoreNotifier. A success passes true with the response's data. A null response, a code
 * other than 0, or a transport error passes false with null.
 */
package com.garvato.business.gamevoice.api;

import com.yy.mobile.http2.callback.JsonCallback;
import com.yy.mobile.util.log.MLog;
import com.garvato.business.gamevoice.IGameVoiceClient;

import okhttp3.Call;

class UpgradeChannelCallback extends JsonCallback<UpgradeChannelApiResult> {

    final GameVoiceApiImpl api;

    UpgradeChannelCallback(GameVoiceApiImpl api) {
        this.api = api;
    }

    @Override
    public void onResponse(UpgradeChannelApiResult response) {
        // Checking for null first reports a missing response as a failure instead of throwing from
        // isSuccess.
        if (response != null && response.isSuccess()) {
            com.garvato.common.core.CoreNotifier.notifyClients(IGameVoiceClient.class, "onUpgradeChannel", true, response.data);
        } else {
            com.garvato.common.core.CoreNotifier.notifyClients(IGameVoiceClient.class, "onUpgradeChannel", false, null);
        }
    }

    @Override
    public void onError(Call call, Exception e) {
        // The exception is only logged; listeners receive false and null.
        MLog.error("upgradeChannel:", e);
        com.garvato.common.core.CoreNotifier.notifyClients(IGameVoiceClient.class, "onUpgradeChannel", false, null);
    }
}
