/*
 * Maps any response from the chat-room activation call to the topSid fixed at construction, so the
 * stream yields that id whatever the response holds.
 */
package com.garvato.business.strategy;

import io.reactivex.functions.Function;

class ActiveChatRoomIdMapper implements Function<YypResponse<String>, Long> {

    final LegacyStrategyRepository owner;
    final long topSid;

    ActiveChatRoomIdMapper(LegacyStrategyRepository owner, long topSid) {
        this.owner = owner;
        this.topSid = topSid;
    }

    @Override
    public Long apply(YypResponse<String> yypResponse) throws Exception {
        return topSid;
    }
}
