/*
 * Maybe source for HttpStrategy.queryTeamGame. Each subscription sends a GET to
 * queryGameReplyByID.action under the mgvoice base URL, with the game id, name and logo as
 * parameters. GameReplyCallback turns the reply into the emitted TeamGameInfo or an error.
 */
package com.garvato.business.strategy;

import com.yy.mobile.http2.HttpManager;
import com.garvato.business.gamevoice.endpoint.ApiUrls;
import com.garvato.business.piazza.bean.TeamGameInfo;

import io.reactivex.MaybeEmitter;
import io.reactivex.MaybeOnSubscribe;

import java.util.HashMap;
import java.util.Map;

class GameReplySubscriber implements MaybeOnSubscribe<TeamGameInfo> {

    final String gameId;
    final String gameLogo;
    final String gameName;
    final HttpStrategy owner;

    GameReplySubscriber(HttpStrategy strategy, String id, String name, String logo) {
        super();
        owner = strategy;
        gameId = id;
        gameName = name;
        gameLogo = logo;
    }

    @Override
    public void subscribe(MaybeEmitter<TeamGameInfo> emitter)
            throws Exception {
        // concat adds no separator, so the base URL must already end with one.
        String url = ApiUrls.getMgvoiceBaseUrl().concat("queryGameReplyByID.action");
        Map<String, String> map = new HashMap<>();
        map.put("gameId", gameId);
        map.put("gameName", gameName);
        map.put("gameLogo", gameLogo);
        // A new callback is built for each subscription, tying the reply to this subscriber's
        // emitter.
        HttpManager.getInstance().get().url(url).param(map).build().execute(new GameReplyCallback(this, emitter));
    }
}
