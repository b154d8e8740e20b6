/*
 * Runs a GET against the battle-song URL each time the Maybe is subscribed and hands the emitter
 * to BattleSongCallback, which finishes it; the callback reports non-zero result codes through the
 * handler kept here.
 */
package com.garvato.business.music;

import com.yy.mobile.http2.HttpManager;
import com.garvato.business.gamevoice.channel.MusicInfo;
import com.garvato.business.gamevoice.endpoint.ApiUrls;

import io.reactivex.MaybeEmitter;
import io.reactivex.MaybeOnSubscribe;

import java.util.List;

class BattleSongHttpSource implements MaybeOnSubscribe<List<MusicInfo>> {
    final BattleSongManager.BattleSongHttpHandler handler;

    BattleSongHttpSource(BattleSongManager.BattleSongHttpHandler handler) {
        this.handler = handler;
    }

    @Override
    public void subscribe(MaybeEmitter<List<MusicInfo>> emitter) throws Exception {
        final String url = ApiUrls.getBattleSongsUrl();
        HttpManager.getInstance().get().url(url)
                .build().execute(new BattleSongCallback(this, emitter));
    }
}
