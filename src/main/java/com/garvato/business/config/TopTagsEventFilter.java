/*
 * Applied to every ResultEvent seen on the bus during a top-tags query. It matches by request
 * time, so each query's stream keeps only events posted by its own TopTagsCallback.
 */
package com.garvato.business.config;

import com.garvato.business.gamevoice.api.TopTagsApiResult;

/**
 * Passes only events from this request that carry TopTagsApiResult data or an error.
 */
class TopTagsEventFilter implements io.reactivex.functions.Predicate<TopTagsConfigHandler.ResultEvent> {

    final TopTagsConfigHandler.TopTagHandlerImpl owner;
    final long requestTime;

    TopTagsEventFilter(TopTagsConfigHandler.TopTagHandlerImpl topTagHandlerImpl, long requestTime) {
        this.owner = topTagHandlerImpl;
        this.requestTime = requestTime;
    }

    @Override
    public boolean test(TopTagsConfigHandler.ResultEvent resultEvent) throws Exception {
        // An event with the right time but null data and no error is dropped, and the Maybe keeps
        // waiting.
        return resultEvent.timestamp == requestTime && (resultEvent.error != null || resultEvent.data instanceof TopTagsApiResult);
    }
}
