/*
 * Declares the music service. Battle songs come back as a Maybe. Channel and personal music use
 * request-then-read pairs whose request methods return nothing, with results arriving through
 * callbacks. A local file can also be uploaded.
 */
package com.garvato.business.music;

import com.garvato.business.gamevoice.channel.MusicInfo;
import com.garvato.business.gamevoice.player.PlayableMusic;
import com.garvato.common.core.CoreService;

import io.reactivex.Maybe;

import java.util.List;

/**
 * 关于音乐的接口
 * 1. 本地音乐上传
 * 2. 实时/上传的本地音乐查询接口
 */
public interface MusicCore extends CoreService {

    Maybe<List<MusicInfo>> getBattleSongs();

    /**
     * yyp callback: onGetChannelMusicList
     * */
    void requestChannelMusic();

    List<PlayableMusic> getChannelMusicList();

    void uploadMusic(String name,String fileName,int type);

    List<PlayableMusic> getMyMusicList();

    /**
     * yyp callback: onGetMyMusicList
     * */
    void requestMyMusic();
}
