/*
 * Reports the outcome of a feedback save as one onFeedBackResult event on IGameRoleClient,
 * carrying a success flag and a message read from the API's context resources.
 */
package com.garvato.business.gamevoice.api;

import com.yy.mobile.http2.callback.JsonCallback;
import com.garvato.business.gamevoice.client.IGameRoleClient;
import com.ixnofen.R;

import okhttp3.Call;

class FeedBackCallback extends JsonCallback<ApiResult> {
    final GameRoleApiImpl api;

    FeedBackCallback(GameRoleApiImpl api) {
        this.api = api;
    }

    @Override
    public void onError(Call call, Exception e) {
        this.api.notifyCoreEvent(IGameRoleClient.class, "onFeedBackResult", Boolean.valueOf(false), this.api.getContext2().getResources().getString(R.string.save_feedback_faild));
    }

    @Override
    public void onResponse(ApiResult response) {
        if (response != null && response.isSuccess()) {
            this.api.notifyCoreEvent(IGameRoleClient.class, "onFeedBackResult", Boolean.valueOf(true), this.api.getContext2().getResources().getString(R.string.save_feedback_success));
            return;
        }
        // A null response and a response whose isSuccess is false both end here, giving the same
        // false flag and failure text as a transport error.
        this.api.notifyCoreEvent(IGameRoleClient.class, "onFeedBackResult", Boolean.valueOf(false), this.api.getContext2().getResources().getString(R.string.save_feedback_faild));
    }
}
