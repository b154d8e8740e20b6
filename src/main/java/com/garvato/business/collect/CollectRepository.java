/*
 * Entry point for collect data: every fetch is delegated to the CollectHandler that
 * StrategyRequestCenter returns for CollectHandlerProvider, and only the random-channel fetch also
 * refreshes the in-memory favoriteGames list through CollectGameCacheMapper.
 */
package com.garvato.business.collect;

import com.garvato.business.amuse.bean.PiazzaFunnyChannelInfo;
import com.garvato.business.gamevoice.api.MobileGameInfo;
import com.garvato.business.strategy.StrategyRequestCenter;
import com.garvato.common.core.CoreClientBase;

import io.reactivex.Maybe;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class CollectRepository extends CoreClientBase implements CollectSource {

    /**
     * Rewritten by CollectGameCacheMapper on each fetchRandomChannels result;
     * fetchFavoriteChannels does not touch it.
     */
    List<MobileGameInfo> favoriteGames = new ArrayList<>();

    @Override
    public Maybe<List<PiazzaFunnyChannelInfo>> fetchRandomChannels() {
        // The handler is looked up on every call, so the choice of variant is made per request.
        return StrategyRequestCenter.getInstance().getApi(CollectHandlerProvider.class)
                .fetchRandomChannels()
                .map(new CollectGameCacheMapper(this));
    }

    @Override
    public Maybe<List<MobileGameInfo>> fetchFavoriteChannels() {
        return StrategyRequestCenter.getInstance().getApi(CollectHandlerProvider.class).fetchFavoriteChannels();
    }

    @Override
    public Maybe<Map<String, String>> fetchCulOnline(String topSids) {
        return StrategyRequestCenter.getInstance().getApi(CollectHandlerProvider.class).fetchCulOnline(topSids);
    }

    @Override
    public List<MobileGameInfo> getFavoriteGames() {
        return favoriteGames;
    }
}
