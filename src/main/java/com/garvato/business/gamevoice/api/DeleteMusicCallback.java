/*
 * Turns the typed result of a song-deletion request into one "onDeleteMusic" broadcast to
 * IDownloadClient listeners, carrying a success flag and the reply's data. A null reply, an
 * unsuccessful reply and a transport error all send false; the data is null only where no reply
 * exists.
 */
package com.garvato.business.gamevoice.api;

import com.yy.mobile.http2.callback.JsonCallback;
import com.garvato.business.gamevoice.download.IDownloadClient;
import com.garvato.common.core.CoreManager;

class DeleteMusicCallback extends JsonCallback<DeleteSongApiResult> {
    final GameVoiceApiImpl gameVoiceCore;

    DeleteMusicCallback(GameVoiceApiImpl gameVoiceCore) {
        this.gameVoiceCore = gameVoiceCore;
    }

    @Override
    public void onResponse(DeleteSongApiResult response) {
        // The null test runs first so that neither isSuccess nor data is read from a missing
        // reply.
        if (response == null || !response.isSuccess()) {
            CoreManager.notifyClients(IDownloadClient.class, "onDeleteMusic", Boolean.valueOf(false), response != null ? response.data : null);
        } else {
            CoreManager.notifyClients(IDownloadClient.class, "onDeleteMusic", Boolean.valueOf(true), response.data);
        }
    }

    @Override
    public void onError(okhttp3.Call call, Exception e) {
        CoreManager.notifyClients(IDownloadClient.class, "onDeleteMusic", Boolean.valueOf(false), null);
    }
}
