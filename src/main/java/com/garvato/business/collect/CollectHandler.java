/*
 * Contract for three asynchronous collect fetches, each a Maybe; CollectHandlerProvider implements
 * it twice, and CollectSource extends it.
 */
package com.garvato.business.collect;

import com.garvato.business.amuse.bean.PiazzaFunnyChannelInfo;
import com.garvato.business.gamevoice.api.MobileGameInfo;

import io.reactivex.Maybe;

import java.util.List;
import java.util.Map;

public interface CollectHandler {

    /**
     * 随机推荐
     */
    Maybe<List<PiazzaFunnyChannelInfo>> fetchRandomChannels();

    /**
     * 收藏
     */
    Maybe<List<MobileGameInfo>> fetchFavoriteChannels();

    Maybe<Map<String, String>> fetchCulOnline(String topSids);

}
