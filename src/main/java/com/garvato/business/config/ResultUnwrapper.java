/*
 * Turns a ResultEvent from the bus back into a normal stream outcome. A carried error is rethrown
 * so the Maybe ends in onError; otherwise the data is passed on as a TopTagsApiResult.
 */
package com.garvato.business.config;

import com.garvato.business.gamevoice.api.TopTagsApiResult;

class ResultUnwrapper implements io.reactivex.functions.Function<TopTagsConfigHandler.ResultEvent, TopTagsApiResult> {

    final TopTagsConfigHandler.TopTagHandlerImpl owner;

    ResultUnwrapper(TopTagsConfigHandler.TopTagHandlerImpl topTagHandlerImpl) {
        this.owner = topTagHandlerImpl;
    }

    @Override
    public TopTagsApiResult apply(TopTagsConfigHandler.ResultEvent resultEvent) throws Exception {
        if (resultEvent.error != null) {
            throw resultEvent.error;
        }
        // The cast holds because TopTagsEventFilter only lets through events that carry an error
        // or TopTagsApiResult data.
        return (TopTagsApiResult) resultEvent.data;
    }
}
