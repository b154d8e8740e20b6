/*
 * Broadcasts the outcome of a music-list request to IDownloadClient listeners as "onGetMusicList".
 * Each event carries a success flag, the listType given at construction and the reply's data. Null
 * or unsuccessful replies send false with whatever data exists, and transport errors send false
 * with null.
 */
package com.garvato.business.gamevoice.api;

import com.yy.mobile.http2.callback.JsonCallback;
import com.garvato.business.gamevoice.download.IDownloadClient;
import com.garvato.common.core.CoreManager;

class GetMusicListCallback extends JsonCallback<MyMusicApiResult> {
    final GameVoiceApiImpl gameVoiceCore;
    /**
     * Not used in parsing; it is only echoed in every event so that each event names the list it
     * belongs to.
     */
    final int listType;

    GetMusicListCallback(GameVoiceApiImpl gameVoiceCore, int listType) {
        this.gameVoiceCore = gameVoiceCore;
        this.listType = listType;
    }

    @Override
    public void onResponse(MyMusicApiResult response) {
        if (response == null || !response.isSuccess()) {
            CoreManager.notifyClients(IDownloadClient.class, "onGetMusicList", Boolean.valueOf(false), Integer.valueOf(this.listType), response != null ? response.data : null);
        } else {
            CoreManager.notifyClients(IDownloadClient.class, "onGetMusicList", Boolean.valueOf(true), Integer.valueOf(this.listType), response.data);
        }
    }

    @Override
    public void onError(okhttp3.Call call, Exception e) {
        CoreManager.notifyClients(IDownloadClient.class, "onGetMusicList", Boolean.valueOf(false), Integer.valueOf(this.listType), null);
    }
}
