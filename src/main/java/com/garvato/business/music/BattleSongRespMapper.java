/*
 * Turns a QueryBattleSongResp into the MusicInfo list that the Yyp provider returns by passing the
 * response's data through a raw List cast, so element types are not checked here.
 */
package com.garvato.business.music;

import com.garvato.business.gamevoice.channel.MusicInfo;
import com.garvato.business.strategy.service.resp.QueryBattleSongResp;

import io.reactivex.functions.Function;

import java.util.List;

class BattleSongRespMapper implements Function<QueryBattleSongResp, List<MusicInfo>> {
    final BattleSongManager.BattleSongYypHandler yypHandler;

    BattleSongRespMapper(BattleSongManager.BattleSongYypHandler yypHandler) {
        this.yypHandler = yypHandler;
    }

    @Override
    public List<MusicInfo> apply(QueryBattleSongResp editMusicListResp) throws Exception {
        return (List) editMusicListResp.getData();
    }
}
