/*
 * Queries the top tags for a place over HTTP and turns the callback reply into a Maybe by way of
 * the RxBus. queryTopTags sends the GET with a TopTagsCallback, which posts a ResultEvent carrying
 * the request time. The returned stream registers for ResultEvents, keeps those with the matching
 * time, rethrows an error or unwraps the data, and ends after the first match. Both transport
 * getters hand out the same HTTP handler.
 */
package com.garvato.business.config;

import com.yy.mobile.RxBus;
import com.yy.mobile.http2.HttpManager;
import com.garvato.business.amuse.bean.TopTagInfo;
import com.garvato.business.gamevoice.endpoint.ApiUrls;
import com.garvato.business.strategy.BaseApiHandler;
import com.garvato.business.strategy.HttpStrategyApi;
import com.garvato.common.core.CoreManager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TopTagsConfigHandler extends BaseApiHandler<TopTagsProvider> {

    /**
     * Single handler created on first use and shared by both transports.
     */
    private TopTagsProvider handler;

    @Override
    public TopTagsProvider getHttpHandler() {
        if (handler == null) {
            handler = new TopTagHandlerImpl();
        }
        return handler;
    }

    @Override
    public TopTagsProvider getYypHandler() {
        // There is no protobuf variant, so the Yyp route returns the same HTTP handler.
        return getHttpHandler();
    }

    final class TopTagHandlerImpl extends HttpStrategyApi implements TopTagsProvider {

        private TopTagHandlerImpl() {}

        @Override
        public io.reactivex.Maybe<List<TopTagInfo>> queryTopTags(int place) {
            // This timestamp is the key that ties the posted ResultEvent to this call's stream.
            final long requestTime = System.currentTimeMillis();

            // 发送请求
            Map<String, String> params = new HashMap<>();
            params.put("type", "0");
            // place is sent twice, under bannerType and under place.
            params.put("bannerType", String.valueOf(place));
            params.put("platform", "android");
            params.put("place", String.valueOf(place));
            params.put("version", "1.0.0");
            params.put("topSid", String.valueOf(CoreManager.getGameVoiceSupport().getCurrentTopSid()));
            // The request is sent as soon as queryTopTags runs, not when the returned Maybe is
            // subscribed; the reply goes to TopTagsCallback.
            HttpManager.getInstance().get().url(ApiUrls.getValidTagsByPlaceUrl())
                    .param(params).build()
                    .execute(new TopTagsCallback(this, requestTime));

            // firstElement turns the filtered bus stream into a Maybe that finishes after one
            // matching event; an error inside that event is rethrown by ResultUnwrapper and ends
            // the Maybe with it.
            return RxBus.getDefault().register(ResultEvent.class)
                    .filter(new TopTagsEventFilter(this, requestTime))
                    .map(new ResultUnwrapper(this))
                    .map(new TopTagsResultMapper(this))
                    .firstElement();
        }
    }

    /**
     * Envelope posted on the bus: each constructor sets one of data and error and leaves the other
     * null, and timestamp carries the request time used for matching.
     */
    static final class ResultEvent<T> {
        final T data;
        final Exception error;
        final long timestamp;

        public ResultEvent(T data, long timestamp) {
            this.data = data;
            error = null;
            this.timestamp = timestamp;
        }

        public ResultEvent(Exception error, long timestamp) {
            this.error = error;
            this.data = null;
            this.timestamp = timestamp;
        }
    }
}
