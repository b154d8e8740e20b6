/*
 * Listener contract for ChannelPlayer events, delivered by CoreManager.notifyClients, which names
 * these methods as strings, so renames must match.
 */
package com.garvato.business.gamevoice.player;

import com.garvato.common.core.ICoreClient;

public interface IChannelPlayClient extends ICoreClient {

    /**
     * 选中歌曲事件。表示已经有音乐可以确定播放。
     */
    void onPlay(PlayableMusic music);

    /**
     * 播放模式更新事件。
     */
    void onPlayModeChanged(int playMode);

    /**
     * 暂停播放音乐事件。
     */
    void onPlayerPause();

    /**
     * 停止播放音乐事件。
     */
    void onPlayerStop();


    /**
     * 下载音乐事件。
     */
    void onXLoading(PlayableMusic music);

}
