/*
 * Bridges the audio player's end-of-track notification to ChannelPlayer.playNext, which posts the
 * next queued track for preparation.
 */
package com.garvato.business.gamevoice.player;

import com.duowan.mobile.media.AudioFilePlayer;

/**
 * 播放结束监听器内部类
 */
class PlayerEndListener implements AudioFilePlayer.PlayerEndNotify {
    final ChannelPlayer channelPlayer;
    PlayerEndListener(ChannelPlayer channelPlayer) {
        this.channelPlayer = channelPlayer;
    }

    @Override
    public void OnPlayerEnd() {
        channelPlayer.playNext();
    }
}
