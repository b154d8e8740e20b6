/*
 * Answers a bound-role existence query with one isExitsGameRole event on IGameRoleClient, carrying
 * a success flag, a localized message and a list of strings. The flag is true only when the server
 * reports success, and the list passed on is never null.
 */
package com.garvato.business.gamevoice.api;

import com.yy.mobile.http2.callback.JsonCallback;
import com.yy.mobile.util.FP;
import com.garvato.business.gamevoice.client.IGameRoleClient;
import com.ixnofen.R;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

class IsExitsGameRoleCallback extends JsonCallback<IsExitsGameRoleListResult> {
    final GameRoleApiImpl api;

    IsExitsGameRoleCallback(GameRoleApiImpl api) {
        this.api = api;
    }

    @Override
    public void onError(Call call, Exception e) {
        this.api.notifyCoreEvent(IGameRoleClient.class, "isExitsGameRole", Boolean.valueOf(false), this.api.getContext2().getResources().getString(R.string.query_isexitsgame_faild), new ArrayList());
    }

    @Override
    public void onResponse(IsExitsGameRoleListResult response) {
        if (response != null && response.isSuccess()) {
            List<String> data = (List) response.getData();
            // When FP.empty reports the list empty, the event still says true but carries the
            // failure text and a fresh list, so success with no roles reads differently from
            // success with roles.
            if (FP.empty(data)) {
                this.api.notifyCoreEvent(IGameRoleClient.class, "isExitsGameRole", Boolean.valueOf(true), this.api.getContext2().getResources().getString(R.string.query_isexitsgame_faild), new ArrayList());
                return;
            } else {
                this.api.notifyCoreEvent(IGameRoleClient.class, "isExitsGameRole", Boolean.valueOf(true), this.api.getContext2().getResources().getString(R.string.query_isexitsgame_success), data);
                return;
            }
        }
        this.api.notifyCoreEvent(IGameRoleClient.class, "isExitsGameRole", Boolean.valueOf(false), this.api.getContext2().getResources().getString(R.string.query_isexitsgame_faild), new ArrayList());
    }
}
