/*
 * Maps a NewRecommendChannelResp to the channel list from its getData for
 * YypCollectHandler.fetchRandomChannels; apply reads only the response and returns that list as
 * is, and a null would be rejected by RxJava's map operator.
 */
package com.garvato.business.collect;

import com.garvato.business.amuse.bean.PiazzaFunnyChannelInfo;
import com.garvato.business.strategy.service.resp.NewRecommendChannelResp;

import io.reactivex.functions.Function;

import java.util.List;

class RecommendChannelMapper implements Function<NewRecommendChannelResp, List<PiazzaFunnyChannelInfo>> {

    final CollectHandlerProvider.YypCollectHandler yypHandler;

    RecommendChannelMapper(CollectHandlerProvider.YypCollectHandler yypHandler) {
        this.yypHandler = yypHandler;
    }

    @Override
    public List<PiazzaFunnyChannelInfo> apply(NewRecommendChannelResp resp) throws Exception {
        return resp.getData();
    }
}
