/*
 * Supplies the activity diamond handler for both strategy paths. getHttpHandler and getYypHandler
 * lazily create one HttpDiamondApi and share it. That handler fetches the account diamond amount
 * over HTTP: the reply travels through RxBus as a DiamondResult, is unwrapped, and is reduced to
 * its amount. It fetches the activity diamond amount as a protobuf request through
 * YypRequestCenter.
 */
package com.garvato.business.revenue.api;

import com.garvato.business.strategy.service.resp.GetActivityDiamondResp;

import com.yy.mobile.RxBus;
import com.yy.mobile.http2.HttpManager;
import com.yy.mobile.http2.builder.HttpGetRequestBuilder;
import com.yy.mobile.util.DontProguardClass;
import com.garvato.business.gamevoice.endpoint.ApiUrls;
import com.garvato.business.revenue.bean.BlackDiamondApiResult;
import com.garvato.business.revenue.bean.GetActivityDiamondReq;
import com.garvato.business.strategy.BaseApiHandler;
import com.garvato.business.strategy.HttpStrategyApi;
import com.garvato.business.strategy.YypRequestCenter;
import com.garvato.common.core.CoreManager;

import io.reactivex.Maybe;

import java.util.HashMap;
import java.util.Map;

@DontProguardClass
public class RemoteActivityDiamondApi extends BaseApiHandler<ActivityDiamondHandler> {

    /**
     * Shared by both getters; whichever getter runs first creates it, so both return the same
     * instance afterwards.
     */
    private ActivityDiamondHandler mYypApi;

    @Override
    public ActivityDiamondHandler getHttpHandler() {

        if (mYypApi == null) {
            mYypApi = new HttpDiamondApi();
        }

        return mYypApi;
    }

    @Override
    public ActivityDiamondHandler getYypHandler() {

        if (mYypApi == null) {
            mYypApi = new HttpDiamondApi();
        }

        return mYypApi;
    }

    /**
     * The private constructor limits creation to the enclosing class, which builds it only inside
     * the two getters.
     */
    static final class HttpDiamondApi extends HttpStrategyApi
            implements ActivityDiamondHandler {

        private HttpDiamondApi() {}

        @Override
        public Maybe<Long> getAccountDiamond() {
            // The URL is the base URL with the action name appended, and the web token is sent as
            // the ticket query parameter.
            String url = ApiUrls.getMgvoiceBaseUrl().concat("getAccountInfo.action");
            Map<String, String> params = new HashMap<>();
            params.put("ticket", CoreManager.getAuthCore().getWebToken());
            HttpGetRequestBuilder get = (HttpGetRequestBuilder) HttpManager.getInstance().get()
                    .url(url);
            // The bus subscription is made before the request starts, so a very fast reply
            // is still received.
            Maybe<DiamondResult> reply = RxBus.getDefault()
                    .register(DiamondResult.class)
                    .firstElement()
                    .cache();
            // Subscribing at once makes cache connect to the bus now, and the first DiamondResult
            // is replayed to the chain returned below.
            reply.subscribe();
            // The callback posts either the parsed body or the exception on the bus, which
            // completes the cached reply.
            get.param(params).build().execute(new ActivityDiamondCallback(HttpDiamondApi.this));
            // the HTTP callback posts its result on the bus; take the first one
            return reply
                    .map(new DiamondResultUnwrapFunction(this))
                    .map(new BlackDiamondAmountFunction(this));
        }

        @Override
        public Maybe<Long> getActivityDiamond() {
            // Sends a GetActivityDiamondReq through the request center, and the response's total
            // amount becomes the Maybe's value.
            return YypRequestCenter.getInstance().<GetActivityDiamondReq, GetActivityDiamondResp>sendPbRequest(new GetActivityDiamondReq())
                    .map(new ActivityAmountFunction(this));
        }
    }

    /**
     * Carries either a parsed result or an exception from the HTTP callback to the bus subscriber.
     * Each constructor sets one field and leaves the other null.
     */
    static final class DiamondResult {
        final BlackDiamondApiResult result;
        final Exception error;

        public DiamondResult(BlackDiamondApiResult result) {
            this.result = result;
            error = null;
        }

        public DiamondResult(Exception error) {
            result = null;
            this.error = error;
        }
    }
}
