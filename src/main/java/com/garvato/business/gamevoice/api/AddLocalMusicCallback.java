/*
 * Handles the reply to a request that adds a local music file and broadcasts one onAddLocalMusic
 * event to IDownloadClient listeners for each reply. The event carries a success flag, the
 * returned data on success, and the path and index given at construction.
 */
package com.garvato.business.gamevoice.api;

import com.yy.mobile.http2.callback.JsonCallback;
import com.garvato.business.gamevoice.download.IDownloadClient;
import com.garvato.common.core.CoreManager;

import okhttp3.Call;

class AddLocalMusicCallback extends JsonCallback<SaveGuildSongsResult> {

    private final GameVoiceApiImpl client;
    /**
     * The path and index pass unchanged into every notification, including the failure and error
     * ones, so each event can be matched to the file it concerns.
     */
    private final String musicPath;
    private final int index;

    AddLocalMusicCallback(GameVoiceApiImpl client, String path, int musicIndex) {
        this.client = client;
        this.musicPath = path;
        this.index = musicIndex;
    }

    @Override
    public void onResponse(SaveGuildSongsResult response) {
        if (response != null && response.isSuccess()) {
            CoreManager.notifyClients(IDownloadClient.class, "onAddLocalMusic", true, response.getData(), musicPath, index);
        } else {
            CoreManager.notifyClients(IDownloadClient.class, "onAddLocalMusic", false, null, musicPath, index);
        }
    }

    @Override
    public void onError(Call call, Exception e) {
        CoreManager.notifyClients(IDownloadClient.class, "onAddLocalMusic", false, null, musicPath, index);
    }
}
