/*
 * Maybe source behind HttpStrategy.listGames. Each subscription sends a GET with no parameters to
 * queryHotGameTop4.action under the mgvoice base URL. TeamGameListCallback then emits the parsed
 * game list or an error.
 */
package com.garvato.business.strategy;

import com.yy.mobile.http2.HttpManager;
import com.garvato.business.gamevoice.endpoint.ApiUrls;
import com.garvato.business.piazza.bean.TeamGameInfo;

import io.reactivex.MaybeEmitter;
import io.reactivex.MaybeOnSubscribe;

import java.util.List;

class HotGameSubscriber implements MaybeOnSubscribe<List<TeamGameInfo>> {
    final HttpStrategy owner;

    HotGameSubscriber(HttpStrategy strategy) {
        owner = strategy;
    }

    @Override
    public void subscribe(MaybeEmitter<List<TeamGameInfo>> emitter)
            throws Exception {
        String url = ApiUrls.getMgvoiceBaseUrl().concat("queryHotGameTop4.action");
        HttpManager.getInstance().get().url(url).build().execute(new TeamGameListCallback(this, emitter));
    }
}
