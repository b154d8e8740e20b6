/*
 * Pass-through mapper that refreshes CollectRepository.favoriteGames from a fetched channel list:
 * the cache is cleared, then refilled with one MobileGameInfo per non-null entry.
 */
package com.garvato.business.collect;

import com.yy.mobile.util.FP;
import com.garvato.business.amuse.bean.PiazzaFunnyChannelInfo;
import com.garvato.business.gamevoice.api.MobileGameInfo;

import io.reactivex.functions.Function;

import java.util.List;

class CollectGameCacheMapper implements Function<List<PiazzaFunnyChannelInfo>, List<PiazzaFunnyChannelInfo>> {

    final CollectRepository repository;

    CollectGameCacheMapper(CollectRepository repository) {
        this.repository = repository;
    }

    @Override
    public List<PiazzaFunnyChannelInfo> apply(List<PiazzaFunnyChannelInfo> channelInfos) throws Exception {
        // Both branches clear the cache, so when FP.empty reports the list empty the cache ends
        // empty; for three entries with one null, it ends with two.
        if (!FP.empty(channelInfos)) {
            repository.favoriteGames.clear();
            for (int i = 0; i < channelInfos.size(); i++) {
                if (channelInfos.get(i) != null) {
                    MobileGameInfo info = new MobileGameInfo(channelInfos.get(i));
                    repository.favoriteGames.add(info);
                }
            }
        } else {
            repository.favoriteGames.clear();
        }

        // Input returned unchanged so subscribers still receive the raw channel list.
        return channelInfos;
    }
}
