/*
 * Turns the reply to a song-existence check into one onGetSongExist event for IDownloadClient
 * listeners. The event carries a found flag, an optional message, the song id and file name given
 * at construction, and an optional song. Successful replies are sent through the client, while
 * failed replies and errors go through CoreManager directly.
 */
package com.garvato.business.gamevoice.api;

import com.yy.mobile.http2.callback.JsonCallback;
import com.garvato.business.gamevoice.download.IDownloadClient;
import com.garvato.common.core.CoreManager;

import okhttp3.Call;

class SongExistCallback extends JsonCallback<GetSongExistResult> {


    private final GameVoiceApiImpl client;
    private final String songId;
    private final String fileName;

    SongExistCallback(GameVoiceApiImpl client, String songId, String fileName) {
        this.client = client;
        this.songId = songId;
        this.fileName = fileName;
    }

    @Override
    public void onResponse(GetSongExistResult response) {
        if (response != null && response.isSuccess()) {
            if (response.getData() != null) {
                // The flag is true whenever msg or song is present. With both present, both are
                // sent; with msg only, the song is null; with song only (the final else), msg is
                // null; with neither, the flag is false.
                if (response.getData().msg != null && response.getData().song != null) {
                    client.notifyCoreEvent(IDownloadClient.class, "onGetSongExist", true, response.getData().msg, songId, fileName, response.getData().song);
                } else if (response.getData().msg != null && response.getData().song == null) {
                    client.notifyCoreEvent(IDownloadClient.class, "onGetSongExist", true, response.getData().msg, songId, fileName, null);
                } else if (response.getData().msg == null && response.getData().song == null) {
                    client.notifyCoreEvent(IDownloadClient.class, "onGetSongExist", false, null, songId, fileName, null);
                } else {
                    client.notifyCoreEvent(IDownloadClient.class, "onGetSongExist", true, null, songId, fileName, response.getData().song);
                }
            } else {
                // A successful reply without data counts as not found.
                client.notifyCoreEvent(IDownloadClient.class, "onGetSongExist", false, null, songId, fileName, null);
            }
        } else {
            CoreManager.notifyClients(IDownloadClient.class, "onGetSongExist", false, null, songId, fileName, null);
        }
    }

    @Override
    public void onError(Call call, Exception e) {
        CoreManager.notifyClients(IDownloadClient.class, "onGetSongExist", false, null, songId, fileName, null);
    }
}
