/*
 * Maps a QueryCulOnlineResp to the map from its getData for YypCollectHandler.fetchCulOnline;
 * apply reads only the response, and a null map would be rejected by RxJava's map operator.
 */
package com.garvato.business.collect;

import com.garvato.business.strategy.service.resp.QueryCulOnlineResp;

import io.reactivex.functions.Function;

import java.util.Map;

class CulOnlineMapper implements Function<QueryCulOnlineResp, Map<String, String>> {

    final CollectHandlerProvider.YypCollectHandler yypHandler;

    CulOnlineMapper(CollectHandlerProvider.YypCollectHandler yypHandler) {
        this.yypHandler = yypHandler;
    }

    @Override
    public Map<String, String> apply(QueryCulOnlineResp resp) throws Exception {
        return resp.getData();
    }
}
