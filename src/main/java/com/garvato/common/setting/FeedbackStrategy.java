/*
 * Supplies the two transport handlers that the strategy base class chooses between for fetching
 * feedback topics; each is created on first request and then reused. The YYP handler sends an
 * empty FeedbackReq through PbService with the default timeout, subscribes on the IO scheduler,
 * delivers on the Android main thread and casts the response data to FeedbackResp. The HTTP
 * handler sends no request of its own and returns the YYP handler's Maybe, so both paths end in
 * the same protobuf request.
 */
package com.garvato.common.setting;

import com.yy.mobilevoice.common.proto.base.MobservBase;
import com.garvato.business.ent.pb.PbService;
import com.garvato.business.ent.pb.codec.PbRequest;
import com.garvato.business.strategy.BaseApiHandler;
import com.garvato.business.strategy.HttpStrategyApi;
import com.garvato.common.core.CoreManager;

public class FeedbackStrategy extends BaseApiHandler<FeedbackHandler> {
    private FeedbackHandler httpHandler;
    private FeedbackHandler yypHandler;

    @Override
    public FeedbackHandler getHttpHandler() {
        if (httpHandler == null) httpHandler = new HttpFeedbackHandler();
        return httpHandler;
    }

    @Override
    public FeedbackHandler getYypHandler() {
        if (yypHandler == null) yypHandler = new YypFeedbackHandler();
        return yypHandler;
    }

    private final class HttpFeedbackHandler extends HttpStrategyApi implements FeedbackHandler {

        @Override
        public io.reactivex.Maybe<MobservBase.FeedbackResp> fetchFeedback() {
            return getYypHandler().fetchFeedback();
        }
    }

    private final class YypFeedbackHandler implements FeedbackHandler {

        @Override
        public io.reactivex.Maybe<MobservBase.FeedbackResp> fetchFeedback() {
            final MobservBase.FeedbackReq req = MobservBase.FeedbackReq.newBuilder().build();
            return CoreManager.getCore(PbService.class)
                    .requestWithDefaultTimeout(new PbRequest(req))
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .map(pbResponse -> (MobservBase.FeedbackResp) pbResponse.getData());
        }
    }
}
