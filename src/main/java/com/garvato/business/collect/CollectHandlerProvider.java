/*
 * Supplies BaseApiHandler with two CollectHandler variants: one builds request objects, sends them
 * through YypRequestCenter.sendPbRequest and unwraps each typed response with a small mapper; the
 * other fills a parameter map and calls a named .action endpoint through the inherited
 * HttpStrategyApi.getData. Each handler is built on its first request and then reused. Both
 * favorites fetches send the current user id from CoreManager.getAuthCore(), while the
 * random-channel fetch sends it only in the HTTP variant.
 */
package com.garvato.business.collect;

import com.garvato.business.strategy.service.resp.NewRecommendChannelResp;
import com.garvato.business.strategy.service.resp.QueryFavoritesResp;
import com.garvato.business.strategy.service.resp.QueryCulOnlineResp;
import com.garvato.business.amuse.bean.PiazzaFunnyChannelApiResult;
import com.garvato.business.amuse.bean.PiazzaFunnyChannelInfo;
import com.garvato.business.collect.bean.MapStringApiResult;
import com.garvato.business.collect.bean.QueryCulOnlineReq;
import com.garvato.business.gamevoice.api.MobileGameInfo;
import com.garvato.business.strategy.BaseApiHandler;
import com.garvato.business.strategy.HttpStrategyApi;
import com.garvato.business.strategy.YypRequestCenter;
import com.garvato.business.strategy.service.req.NewRecommendChannelReq;
import com.garvato.business.strategy.service.req.QFavoritesReq;
import com.garvato.common.core.CoreManager;

import io.reactivex.Maybe;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CollectHandlerProvider extends BaseApiHandler<CollectHandler> {

    /**
     * Null until getHttpHandler first runs; then holds the one instance this provider returns.
     */
    private CollectHandler httpHandler;
    /**
     * Null until getYypHandler first runs; then holds the one instance this provider returns.
     */
    private CollectHandler yypHandler;

    @Override
    public CollectHandler getHttpHandler() {
        // First call creates the instance; later calls return the same one.
        if (httpHandler == null) {
            httpHandler = new HttpCollectHandler();
        }
        return httpHandler;
    }

    @Override
    public CollectHandler getYypHandler() {
        // Same lazy pattern as getHttpHandler.
        if (yypHandler == null) {
            yypHandler = new YypCollectHandler();
        }
        return yypHandler;
    }

    /**
     * Package-visible so the mappers can take it as a constructor parameter, while its private
     * constructor leaves creation to getYypHandler.
     */
    final class YypCollectHandler implements CollectHandler {

        private YypCollectHandler() {
        }

        @Override
        public Maybe<List<PiazzaFunnyChannelInfo>> fetchRandomChannels() {
            final NewRecommendChannelReq req = new NewRecommendChannelReq();
            // The request is sent without any data set here, unlike the HTTP variant which passes
            // uid; RecommendChannelMapper unwraps the response data.
            return YypRequestCenter.getInstance().<NewRecommendChannelReq, NewRecommendChannelResp>sendPbRequest(req).map(new RecommendChannelMapper(this));
        }

        @Override
        public Maybe<List<MobileGameInfo>> fetchFavoriteChannels() {
            final QFavoritesReq req = new QFavoritesReq();
            QFavoritesReq.QFavoritesReqData data = new QFavoritesReq.QFavoritesReqData();
            // String.valueOf turns the id into its decimal text, so an id of 12345 is sent as
            // "12345".
            data.uid = String.valueOf(CoreManager.getAuthCore().getUserId());
            req.setData(data);
            // Data must be set on the request before sending; FavoritesMapper then returns the
            // response's game list.
            return YypRequestCenter.getInstance().<QFavoritesReq, QueryFavoritesResp>sendPbRequest(req).map(new FavoritesMapper(this));
        }

        @Override
        public Maybe<Map<String, String>> fetchCulOnline(String topSids) {
            QueryCulOnlineReq req = new QueryCulOnlineReq();
            QueryCulOnlineReq.Data data = new QueryCulOnlineReq.Data();
            data.topSids = topSids;
            req.setData(data);
            // topSids is passed through untouched; CulOnlineMapper returns the response's data
            // map.
            return YypRequestCenter.getInstance().<QueryCulOnlineReq, QueryCulOnlineResp>sendPbRequest(req).map(new CulOnlineMapper(this));
        }
    }

    /**
     * Each method fills a fresh parameter map and passes it, with an endpoint name and a result
     * class, to the inherited getData.
     */
    private final class HttpCollectHandler extends HttpStrategyApi implements CollectHandler {

        @Override
        public Maybe<List<PiazzaFunnyChannelInfo>> fetchRandomChannels() {
            Map<String, String> map = new HashMap<>();
            map.put("uid", String.valueOf(CoreManager.getAuthCore().getUserId()));
            // Random channels are requested with the user's uid as the only parameter.
            return getData("getRamdomRecommendChannel.action", map, PiazzaFunnyChannelApiResult.class);
        }

        @Override
        public Maybe<List<MobileGameInfo>> fetchFavoriteChannels() {
            Map<String, String> map = new HashMap<>();
            map.put("uid", String.valueOf(CoreManager.getAuthCore().getUserId()));
            // Same uid parameter as the random fetch, parsed with CollectApiResult.
            return getData("queryFavoriteChannelListByUid.action", map, CollectApiResult.class);
        }

        @Override
        public Maybe<Map<String, String>> fetchCulOnline(String topSids) {
            Map<String, String> map = new HashMap<>();
            map.put("topSids", topSids);
            // Only topSids is sent here, with no user id.
            return getData("queryCulOnline.action", map, MapStringApiResult.class);
        }
    }
}
