/*
 * Delivers a game-nick query result as one onQueryGameNickResult event on IGameRoleClient with a
 * success flag, a localized message, a list of GameNickInfo and the forceRefresh value given when
 * the request was made. Transport errors and null or unsuccessful responses send false with an
 * empty list. A successful response sends true, with the failure text and an empty list when the
 * payload is empty.
 */
package com.garvato.business.gamevoice.api;

import com.yy.mobile.http2.callback.JsonCallback;
import com.yy.mobile.util.FP;
import com.garvato.business.gamevoice.client.IGameRoleClient;
import com.garvato.business.strategy.model.GameNickInfo;
import com.ixnofen.R;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

class QueryGameNickCallback extends JsonCallback<GameRoleListResult> {
    final GameRoleApiImpl api;
    /**
     * Decides nothing here; it is only passed through so listeners receive the value the request
     * was made with.
     */
    final boolean forceRefresh;

    QueryGameNickCallback(GameRoleApiImpl api, boolean z) {
        this.api = api;
        this.forceRefresh = z;
    }

    @Override
    public void onError(Call call, Exception e) {
        this.api.notifyCoreEvent(IGameRoleClient.class, "onQueryGameNickResult", Boolean.valueOf(false), this.api.getContext2().getResources().getString(R.string.query_game_nick_faild), new ArrayList(), Boolean.valueOf(this.forceRefresh));
    }

    @Override
    public void onResponse(GameRoleListResult response) {
        if (response != null && response.isSuccess()) {
            List<GameNickInfo> gameRoles = (List) response.getData();
            if (FP.empty(gameRoles)) {
                this.api.notifyCoreEvent(IGameRoleClient.class, "onQueryGameNickResult", Boolean.valueOf(true), this.api.getContext2().getResources().getString(R.string.query_game_nick_faild), new ArrayList(), Boolean.valueOf(this.forceRefresh));
                return;
            } else {
                this.api.notifyCoreEvent(IGameRoleClient.class, "onQueryGameNickResult", Boolean.valueOf(true), this.api.getContext2().getResources().getString(R.string.query_game_nick_success), gameRoles, Boolean.valueOf(this.forceRefresh));
                return;
            }
        }
        this.api.notifyCoreEvent(IGameRoleClient.class, "onQueryGameNickResult", Boolean.valueOf(false), this.api.getContext2().getResources().getString(R.string.query_game_nick_faild), new ArrayList(), Boolean.valueOf(this.forceRefresh));
    }
}
