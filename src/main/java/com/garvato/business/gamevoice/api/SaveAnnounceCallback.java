/*
 * Sends one onSaveAnnounceResult notification for each reply, whether the HTTP call returned a
 * body or failed outright.
 */
package com.garvato.business.gamevoice.api;

import com.yy.mobile.http2.callback.JsonCallback;
import com.yy.mobile.util.log.MLog;
import com.garvato.business.gamevoice.client.AnnounceClient;
import com.garvato.common.core.CoreManager;

/**
 * Reports the announcement save result to the AnnounceClient listeners.
 */
class SaveAnnounceCallback extends JsonCallback<ChannelAnnounceResult> {
    final GameVoiceApiImpl api;

    SaveAnnounceCallback(GameVoiceApiImpl gameVoiceApiImpl) {
        this.api = gameVoiceApiImpl;
    }

    @Override
    public void onResponse(ChannelAnnounceResult result) {
        // On success listeners receive true and the result's getData(). A null or failed result
        // gives false with no data, the same as the network error case.
        if (result == null || !result.isSuccess()) {
            CoreManager.notifyClients(AnnounceClient.class, "onSaveAnnounceResult", Boolean.valueOf(false), null);
        } else {
            CoreManager.notifyClients(AnnounceClient.class, "onSaveAnnounceResult", Boolean.valueOf(true), result.getData());
        }
    }

    @Override
    public void onError(okhttp3.Call call, Exception exception) {
        // The exception is only logged here, because listeners receive no error detail, just false
        // and null.
        MLog.error("saveAnnounce:", exception);
        // A network error sends onSaveAnnounceResult with a failed result.
        CoreManager.notifyClients(AnnounceClient.class, "onSaveAnnounceResult", Boolean.valueOf(false), null);
    }
}
