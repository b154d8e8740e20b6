/*
 * Reports the uncommon-character list query as one onQueryUncommonCharResult event on
 * IGameRoleClient, carrying a success flag, a localized message and a list of strings. The flag
 * follows the server's isSuccess, while the message and list also depend on whether the returned
 * list is empty, and the list argument is never null.
 */
package com.garvato.business.gamevoice.api;

import com.yy.mobile.http2.callback.JsonCallback;
import com.yy.mobile.util.FP;
import com.garvato.business.gamevoice.client.IGameRoleClient;
import com.ixnofen.R;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

class QueryUncommonCharCallback extends JsonCallback<UncommonCharListResult> {
    final GameRoleApiImpl api;

    QueryUncommonCharCallback(GameRoleApiImpl api) {
        this.api = api;
    }

    @Override
    public void onError(Call call, Exception e) {
        this.api.notifyCoreEvent(IGameRoleClient.class, "onQueryUncommonCharResult", Boolean.valueOf(false), this.api.getContext2().getResources().getString(R.string.query_uncommonchar_faild), new ArrayList());
    }

    @Override
    public void onResponse(UncommonCharListResult response) {
        if (response != null && response.isSuccess()) {
            List<String> gameRoles = (List) response.getData();
            // Success with an empty payload, e.g. an empty array, still reports true but pairs it
            // with the failure text and a new empty list.
            if (FP.empty(gameRoles)) {
                this.api.notifyCoreEvent(IGameRoleClient.class, "onQueryUncommonCharResult", Boolean.valueOf(true), this.api.getContext2().getResources().getString(R.string.query_uncommonchar_faild), new ArrayList());
                return;
            } else {
                this.api.notifyCoreEvent(IGameRoleClient.class, "onQueryUncommonCharResult", Boolean.valueOf(true), this.api.getContext2().getResources().getString(R.string.query_uncommonchar_success), gameRoles);
                return;
            }
        }
        this.api.notifyCoreEvent(IGameRoleClient.class, "onQueryUncommonCharResult", Boolean.valueOf(false), this.api.getContext2().getResources().getString(R.string.query_uncommonchar_faild), new ArrayList());
    }
}
