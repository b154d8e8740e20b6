/*
 * Receives a parsed SetChannelTemplateApiResult and broadcasts onSetChannelTemplate to
 * IGameVoiceClient through CoreNotifier. A success passes true with the response's data. A null
 * response, a code other than 0, or a transport error passes false with null.
 */
package com.garvato.business.gamevoice.api;

import com.yy.mobile.http2.callback.JsonCallback;
import com.yy.mobile.util.log.MLog;
import com.garvato.business.gamevoice.IGameVoiceClient;

import okhttp3.Call;

class SetChannelTemplateCallback extends JsonCallback<SetChannelTemplateApiResult> {

    final GameVoiceApiImpl api;

    SetChannelTemplateCallback(GameVoiceApiImpl api) {
        this.api = api;
    }

    @Override
    public void onResponse(SetChannelTemplateApiResult response) {
        // Checking for null first keeps a missing response from throwing inside isSuccess; it is
        // reported as a failure.
        if (response != null && response.isSuccess()) {
            com.garvato.common.core.CoreNotifier.notifyClients(IGameVoiceClient.class, "onSetChannelTemplate", true, response.data);
        } else {
            com.garvato.common.core.CoreNotifier.notifyClients(IGameVoiceClient.class, "onSetChannelTemplate", false, null);
        }
    }

    @Override
    public void onError(Call call, Exception e) {
        // Listeners learn only that the call failed, not the exception, which goes to the log
        // alone.
        MLog.error("setChannelTemplate:", e);
        com.garvato.common.core.CoreNotifier.notifyClients(IGameVoiceClient.class, "onSetChannelTemplate", false, null);
    }
}
