/*
 * Offers two interchangeable ways to query the accompaniment value: an HTTP GET, or a protobuf
 * request through YypRequestCenter. BaseApiHandler chooses between them through the two getters.
 * Both end in a Maybe of Integer, so callers see the same result whichever transport answers.
 */
package com.garvato.business.config;

import com.garvato.business.strategy.service.resp.AccompanimentResp;

import com.garvato.business.strategy.BaseApiHandler;
import com.garvato.business.strategy.HttpStrategyApi;
import com.garvato.business.strategy.YypRequestCenter;

public class AccompanimentConfigHandler extends BaseApiHandler<AccompanimentProvider> {
    /**
     * Each handler is created on first request and reused for later calls.
     */
    private AccompanimentProvider httpHandler;
    private AccompanimentProvider yypHandler;

    @Override
    public AccompanimentProvider getHttpHandler() {
        if (httpHandler == null) {
            httpHandler = new HttpAccompanimentHandler();
        }
        return httpHandler;
    }

    @Override
    public AccompanimentProvider getYypHandler() {
        if (yypHandler == null) {
            yypHandler = new YypAccompanimentHandler();
        }
        return yypHandler;
    }

    final class HttpAccompanimentHandler extends HttpStrategyApi implements AccompanimentProvider {

        private HttpAccompanimentHandler() {}

        @Override
        public io.reactivex.Maybe<Integer> queryAccompaniment() {
            // Nothing is sent until the Maybe is subscribed. AccompanimentSubscriber then issues
            // the GET, and IntegerResultMapper unwraps the Integer from the IntegerApiResult.
            return io.reactivex.Maybe.create(new AccompanimentSubscriber(this)).map(new IntegerResultMapper(this));
        }
    }

    final class YypAccompanimentHandler implements AccompanimentProvider {

        private YypAccompanimentHandler() {}

        @Override
        public io.reactivex.Maybe<Integer> queryAccompaniment() {
            AccompanimentReq req = new AccompanimentReq();
            // The explicit type arguments fix the request and response types.
            // AccompanimentRespMapper then takes the Integer out of the AccompanimentResp.
            return YypRequestCenter.getInstance().<AccompanimentReq, AccompanimentResp>sendPbRequest(req)
                    .map(new AccompanimentRespMapper(this));

        }
    }
}
