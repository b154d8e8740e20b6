/*
 * Supplies two TopSidSearcher transports to BaseApiHandler. The HTTP one builds a Maybe from
 * TopSidHttpSubscribe and maps it with TopSidHttpMapper. The YYP one sends a TopSidSearchReq
 * through YypRequestCenter and maps the reply with YypTopSidMapper. Each handler is created on
 * first request and then reused.
 */
package com.garvato.business.search;

import com.garvato.business.strategy.service.resp.GetTopSidNewResp;

import com.garvato.business.strategy.BaseApiHandler;
import com.garvato.business.strategy.HttpStrategyApi;
import com.garvato.business.strategy.YypRequestCenter;
import com.garvato.business.strategy.service.req.TopSidSearchReq;

import io.reactivex.Maybe;

public class SearchService extends BaseApiHandler<TopSidSearcher> {
    private TopSidSearcher httpHandler;
    private TopSidSearcher yypHandler;

    @Override
    public TopSidSearcher getHttpHandler() {
        if (httpHandler == null) {
            httpHandler = new HttpSearchHandler();
        }
        return httpHandler;
    }

    @Override
    public TopSidSearcher getYypHandler() {
        if (yypHandler == null) {
            yypHandler = new YypSearchHandler();
        }
        return yypHandler;
    }

    /**
     * The Maybe from Maybe.create runs its subscribe, and so the GET, only when it is subscribed.
     * This handler is passed along so the callback and the mapper can reach its dispatch methods.
     */
    final class HttpSearchHandler extends HttpStrategyApi implements TopSidSearcher {
        private HttpSearchHandler() {
        }

        @Override
        public Maybe<String> searchTopSid(String key, int searchType) {
            // 1. 作为被观察者，怎么发起请求, 只做个包装
            // 2. 数据格式变化，用map;
            return Maybe.create(new TopSidHttpSubscribe(this, key, searchType))
                    .map(new TopSidHttpMapper(this));
        }
    }

    final class YypSearchHandler implements TopSidSearcher {
        private YypSearchHandler() {
        }

        @Override
        public Maybe<String> searchTopSid(String key, int searchType) {
            TopSidSearchReq req = new TopSidSearchReq();
            TopSidSearchReq.TopSidSearchReqData reqData = new TopSidSearchReq.TopSidSearchReqData();
            reqData.key = key;
            // The search type is sent as a string inside the YYP payload, for example 2 becomes
            // "2".
            reqData.type = String.valueOf(searchType);
            req.setData(reqData);
            // The explicit type arguments fix the response type as GetTopSidNewResp, and
            // YypTopSidMapper then reduces it to a string.
            return YypRequestCenter.getInstance().<TopSidSearchReq, GetTopSidNewResp>sendPbRequest(req)
                    .map(new YypTopSidMapper(this));
        }
    }
}
