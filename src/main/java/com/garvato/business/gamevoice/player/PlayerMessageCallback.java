/*
 * Handles messages ChannelPlayer posts from playNext, where the literal 1 equals
 * MSG_READY_TO_PLAY.
 */
package com.garvato.business.gamevoice.player;

import android.os.Message;

import com.garvato.business.gamevoice.channel.MusicDownloadInfo;
import com.garvato.common.utils.WeakHandler;

/**
 * 这是内部消息处理类
 */
class PlayerMessageCallback implements WeakHandler.MessageListener {
    final ChannelPlayer channelPlayer;
    PlayerMessageCallback(ChannelPlayer channelPlayer) {
        this.channelPlayer = channelPlayer;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 1) {
            // Queued tracks must be MusicDownloadInfo for this cast; readyToPlay reuses the
            // player's last loadingType.
            channelPlayer.readyToPlay((MusicDownloadInfo)(msg.obj), channelPlayer.loadingType);
        }
    }
}
