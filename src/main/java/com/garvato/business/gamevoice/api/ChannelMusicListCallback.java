/*
 * Forwards the channel music list reply to IGameVoiceClient listeners as onGetChannelMusicList,
 * with a success flag and the data.
 */
package com.garvato.business.gamevoice.api;

import com.yy.mobile.http2.callback.JsonCallback;
import com.yy.mobile.util.log.MLog;
import com.garvato.business.gamevoice.IGameVoiceClient;
import com.garvato.common.core.CoreManager;

class ChannelMusicListCallback extends JsonCallback<ChannelMusicsApiResult> {
    final GameVoiceApiImpl api;

    ChannelMusicListCallback(GameVoiceApiImpl gameVoiceApiImpl) {
        this.api = gameVoiceApiImpl;
    }

    @Override
    public void onResponse(ChannelMusicsApiResult result) {
        if (result == null || !result.isSuccess()) {
            // A reply that parsed but reports failure still passes its data along with false. Only
            // a null result or a network error sends null.
            CoreManager.notifyClients(IGameVoiceClient.class, "onGetChannelMusicList", Boolean.valueOf(false), result != null ? result.data : null);
        } else {
            CoreManager.notifyClients(IGameVoiceClient.class, "onGetChannelMusicList", Boolean.valueOf(true), result.data);
        }
    }

    @Override
    public void onError(okhttp3.Call call, Exception exception) {
        MLog.error("getChannelMusicList:", exception);
        CoreManager.notifyClients(IGameVoiceClient.class, "onGetChannelMusicList", Boolean.valueOf(false), null);
    }
}
