/*
 * Turns the full game-list reply into IGameVoiceClient events: updateAllGameError for a transport
 * failure, updateAllGameFail for a null or unsuccessful response, and otherwise updateAllGame with
 * the response's data field, passed on unchecked.
 */
package com.garvato.business.gamevoice.api;

import com.yy.mobile.http2.callback.JsonCallback;
import com.garvato.business.gamevoice.IGameVoiceClient;

import okhttp3.Call;

class UpdateAllGameCallback extends JsonCallback<GameListApiResult> {
    final GameVoiceApiImpl api;

    UpdateAllGameCallback(GameVoiceApiImpl api) {
        this.api = api;
    }

    @Override
    public void onError(Call call, Exception e) {
        this.api.notifyCoreEvent(IGameVoiceClient.class, "updateAllGameError");
    }

    @Override
    public void onResponse(GameListApiResult response) {
        if (response == null || !response.isSuccess()) {
            this.api.notifyCoreEvent(IGameVoiceClient.class, "updateAllGameFail");
        } else {
            this.api.notifyCoreEvent(IGameVoiceClient.class, "updateAllGame", response.data);
        }
    }
}
