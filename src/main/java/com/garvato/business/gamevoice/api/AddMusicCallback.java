/*
 * Turns the reply to an add-music request into one onAddMusic notification for the IDownloadClient
 * listeners, carrying a success flag and, only on success, the reply's data.
 */
package com.garvato.business.gamevoice.api;

import com.yy.mobile.http2.callback.JsonCallback;
import com.garvato.business.gamevoice.download.IDownloadClient;
import com.garvato.common.core.CoreManager;

class AddMusicCallback extends JsonCallback<AddMusicApiResult> {
    final GameVoiceApiImpl api;

    AddMusicCallback(GameVoiceApiImpl gameVoiceApiImpl) {
        this.api = gameVoiceApiImpl;
    }

    @Override
    public void onResponse(AddMusicApiResult result) {
        // A null parsed result and a result whose isSuccess is false are handled alike: listeners
        // get false with null data, the same as for a network error.
        if (result == null || !result.isSuccess()) {
            CoreManager.notifyClients(IDownloadClient.class, "onAddMusic", Boolean.valueOf(false), null);
        } else {
            CoreManager.notifyClients(IDownloadClient.class, "onAddMusic", Boolean.valueOf(true), result.data);
        }
    }

    @Override
    public void onError(okhttp3.Call call, Exception exception) {
        CoreManager.notifyClients(IDownloadClient.class, "onAddMusic", Boolean.valueOf(false), null);
    }
}
