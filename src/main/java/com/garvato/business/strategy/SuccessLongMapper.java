/*
 * Turns the chat-binding HTTP result into a Long: the topSid given at construction on success, or
 * 0 otherwise.
 */
package com.garvato.business.strategy;

import com.garvato.business.gamevoice.api.StringApiResult;

import io.reactivex.functions.Function;

class SuccessLongMapper implements Function<StringApiResult, Long> {

    final HttpStrategyApi owner;
    final long topSid;

    SuccessLongMapper(HttpStrategyApi owner, long topSid) {
        this.owner = owner;
        this.topSid = topSid;
    }

    @Override
    public Long apply(StringApiResult result) throws Exception {
        // For example, topSid 123 with a null or unsuccessful result yields 0.
        if (result == null || !result.isSuccess()) {
            return 0L;
        }
        return topSid;
    }
}
