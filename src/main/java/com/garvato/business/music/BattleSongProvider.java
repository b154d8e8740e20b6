/*
 * Single operation: fetch the battle-song list as a Maybe of MusicInfo.
 */
package com.garvato.business.music;

import com.garvato.business.gamevoice.channel.MusicInfo;

import io.reactivex.Maybe;

import java.util.List;

public interface BattleSongProvider {
    Maybe<List<MusicInfo>> getBattleSongs();
}
