/*
 * Reports a game-nick save as an onSaveGameNickResult event on IGameRoleClient and, after a
 * success, asks the GameStrategyApi core to reload the current user's roles with a forced refresh.
 */
package com.garvato.business.gamevoice.api;

import com.yy.mobile.http2.callback.JsonCallback;
import com.garvato.business.gamevoice.client.IGameRoleClient;
import com.garvato.business.strategy.GameStrategyApi;
import com.garvato.common.core.CoreManager;
import com.ixnofen.R;

import okhttp3.Call;

class SaveGameNickCallback extends JsonCallback<ApiResult> {
    final GameRoleApiImpl api;

    SaveGameNickCallback(GameRoleApiImpl api) {
        this.api = api;
    }

    @Override
    public void onError(Call call, Exception e) {
        this.api.notifyCoreEvent(IGameRoleClient.class, "onSaveGameNickResult", Boolean.valueOf(false), this.api.getContext2().getResources().getString(R.string.save_game_nick_faild));
    }

    @Override
    public void onResponse(ApiResult response) {
        if (response != null && response.isSuccess()) {
            this.api.notifyCoreEvent(IGameRoleClient.class, "onSaveGameNickResult", Boolean.valueOf(true), this.api.getContext2().getResources().getString(R.string.save_game_nick_success));
            long uid = CoreManager.getAuthCore().getUserId();
            // A user id of 0 skips the reload; the success event has already been sent either way.
            if (uid != 0) {
                CoreManager.getCore(GameStrategyApi.class).queryGameRole(uid, true);
            }
        } else {
            // Here the message is the server's own, or null for a null response, whereas onError
            // sends the localized failure string.
            this.api.notifyCoreEvent(IGameRoleClient.class, "onSaveGameNickResult", Boolean.valueOf(false), response != null ? response.getMessage() : null);
        }
    }
}
