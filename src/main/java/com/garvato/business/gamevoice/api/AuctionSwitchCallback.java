/*
 * Reads the auction switch state from a string reply, stores it in the global AppSwitchConfig flag
 * and notifies IGameVoiceClient listeners; errors are only logged.
 */
package com.garvato.business.gamevoice.api;

import com.yy.mobile.http2.callback.JsonCallback;
import com.yy.mobile.util.log.MLog;
import com.garvato.business.config.AppSwitchConfig;
import com.garvato.business.gamevoice.IGameVoiceClient;
import com.garvato.common.core.CoreManager;

import okhttp3.Call;

class AuctionSwitchCallback extends JsonCallback<StringApiResult> {

    private final GameVoiceApiImpl client;

    AuctionSwitchCallback(GameVoiceApiImpl client) {
        this.client = client;
    }

    @Override
    public void onResponse(StringApiResult response) {
        if (response != null && response.getData() != null) {
            // The chained assignment sets the shared flag and the local value together: "1" gives
            // true and any other string gives false. A null reply or null data leaves the flag
            // untouched and sends no event.
            boolean switcherState = AppSwitchConfig.auctionSwitch = "1".equals(response.getData());
            CoreManager.notifyClients(IGameVoiceClient.class, "onGetAuctionSwitcher", switcherState);
        }
        MLog.info("reqAuctionSwitcher", "response:%s", response);
    }

    @Override
    public void onError(Call call, Exception e) {
        MLog.info("reqAuctionSwitcher", "error:%s", e);
    }
}
