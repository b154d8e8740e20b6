/*
 * Reports a game-nick update as one onUpdateGameNickResult event on IGameRoleClient with a success
 * flag and a message. Failures prefer the server's message and fall back to the localized failure
 * text.
 */
package com.garvato.business.gamevoice.api;

import android.text.TextUtils;

import com.yy.mobile.http2.callback.JsonCallback;
import com.garvato.business.gamevoice.client.IGameRoleClient;
import com.ixnofen.R;

import okhttp3.Call;

class UpdateGameNickCallback extends JsonCallback<ApiResult> {
    final GameRoleApiImpl api;

    UpdateGameNickCallback(GameRoleApiImpl api) {
        this.api = api;
    }

    @Override
    public void onError(Call call, Exception e) {
        this.api.notifyCoreEvent(IGameRoleClient.class, "onUpdateGameNickResult", Boolean.valueOf(false), this.api.getContext2().getResources().getString(R.string.update_game_nick_faild));
    }

    @Override
    public void onResponse(ApiResult response) {
        if (response != null && response.isSuccess()) {
            this.api.notifyCoreEvent(IGameRoleClient.class, "onUpdateGameNickResult", Boolean.valueOf(true), this.api.getContext2().getResources().getString(R.string.update_game_nick_success));
            return;
        }
        String msg = response != null ? response.getMessage() : null;
        // TextUtils.isEmpty covers both null and "", so a null response or a blank server message
        // ends with the localized text instead.
        if (TextUtils.isEmpty(msg)) {
            msg = this.api.getContext2().getResources().getString(R.string.update_game_nick_faild);
        }
        this.api.notifyCoreEvent(IGameRoleClient.class, "onUpdateGameNickResult", Boolean.valueOf(false), msg);
    }
}
