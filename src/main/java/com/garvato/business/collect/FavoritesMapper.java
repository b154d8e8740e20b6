/*
 * Maps a QueryFavoritesResp to the game list from its getData for
 * YypCollectHandler.fetchFavoriteChannels; apply reads only the response, so a null list would be
 * rejected by RxJava's map operator.
 */
package com.garvato.business.collect;

import com.garvato.business.gamevoice.api.MobileGameInfo;
import com.garvato.business.strategy.service.resp.QueryFavoritesResp;

import io.reactivex.functions.Function;

import java.util.List;

class FavoritesMapper implements Function<QueryFavoritesResp, List<MobileGameInfo>> {

    final CollectHandlerProvider.YypCollectHandler yypHandler;

    FavoritesMapper(CollectHandlerProvider.YypCollectHandler yypHandler) {
        this.yypHandler = yypHandler;
    }

    @Override
    public List<MobileGameInfo> apply(QueryFavoritesResp resp) throws Exception {
        return resp.getData();
    }
}
