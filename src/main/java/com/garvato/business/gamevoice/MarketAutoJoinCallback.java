/*
 * Receives the market auto-join HTTP reply as parsed JSON and passes successful data to
 * GameVoiceFirstRunManager.joinMarketChannel; every other outcome is only logged.
 */
package com.garvato.business.gamevoice;

import com.yy.mobile.http2.callback.JsonCallback;
import com.yy.mobile.util.log.MLog;
import com.garvato.business.gamevoice.api.MarketAutoJoinApiResult;

import okhttp3.Call;

class MarketAutoJoinCallback extends JsonCallback<MarketAutoJoinApiResult> {
    final GameVoiceFirstRunManager owner;

    MarketAutoJoinCallback(GameVoiceFirstRunManager owner) {
        this.owner = owner;
    }

    @Override
    public void onResponse(MarketAutoJoinApiResult response) {
        // A null response, or one that reports failure, is logged with its contents and dropped.
        if (response != null && response.isSuccess()) {
            owner.joinMarketChannel(response.getData());
        } else {
            MLog.error(GameVoiceFirstRunManager.TAG, "marketJump response:%s", response);
        }
    }

    @Override
    public void onError(Call call, Exception e) {
        // Logs a fixed message only; no retry and no join follows.
        MLog.error(GameVoiceFirstRunManager.TAG, "marketJump error return");
    }
}
