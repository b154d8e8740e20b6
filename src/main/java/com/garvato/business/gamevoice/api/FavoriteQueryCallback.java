/*
 * Reports whether a mobile channel is a favourite. A successful reply passes its boolean data to
 * the client, an unsuccessful or null reply sends a fail event, and a network error is logged and
 * sent as a separate error event.
 */
package com.garvato.business.gamevoice.api;

import com.yy.mobile.http2.callback.JsonCallback;
import com.yy.mobile.util.log.MLog;
import com.garvato.business.gamevoice.IGameVoiceClient;

import okhttp3.Call;

class FavoriteQueryCallback extends JsonCallback<BoolApiResult> {

    private final GameVoiceApiImpl client;

    FavoriteQueryCallback(GameVoiceApiImpl client) {
        this.client = client;
    }

    @Override
    public void onResponse(BoolApiResult response) {
        if (response != null && response.isSuccess()) {
            client.notifyCoreEvent(IGameVoiceClient.class, "notifyQueryFavoriteMobileChannel", response.getData());
        } else {
            client.notifyCoreEvent(IGameVoiceClient.class, "notifyQueryFavoriteMobileChannelFail");
        }
    }

    @Override
    public void onError(Call call, Exception e) {
        MLog.error("GameVoiceCoreImpl", e);
        client.notifyCoreEvent(IGameVoiceClient.class, "notifyQueryFavoriteMobileChannelError");
    }
}
