/*
 * Receives an already parsed GetScheduleCountApiResult and broadcasts onGetScheduleLeftCount to
 * IGameVoiceClient through CoreNotifier. A success passes true with the response's data. A null
 * response, a code other than 0, or a transport error passes false with null.
 */
package com.garvato.business.gamevoice.api;

import com.yy.mobile.http2.callback.JsonCallback;
import com.yy.mobile.util.log.MLog;
import com.garvato.business.gamevoice.IGameVoiceClient;

import okhttp3.Call;

class ScheduleCountCallback extends JsonCallback<GetScheduleCountApiResult> {

    final GameVoiceApiImpl api;

    ScheduleCountCallback(GameVoiceApiImpl api) {
        this.api = api;
    }

    @Override
    public void onResponse(GetScheduleCountApiResult response) {
        // The null check comes before isSuccess, so a missing response is reported as a failure
        // instead of throwing.
        if (response != null && response.isSuccess()) {
            com.garvato.common.core.CoreNotifier.notifyClients(IGameVoiceClient.class, "onGetScheduleLeftCount", true, response.data);
        } else {
            com.garvato.common.core.CoreNotifier.notifyClients(IGameVoiceClient.class, "onGetScheduleLeftCount", false, null);
        }
    }

    @Override
    public void onError(Call call, Exception e) {
        // The error is logged before listeners hear of it; they get only false and null, not the
        // exception.
        MLog.error("getScheduleCountLeft:", e);
        com.garvato.common.core.CoreNotifier.notifyClients(IGameVoiceClient.class, "onGetScheduleLeftCount", false, null);
    }
}
