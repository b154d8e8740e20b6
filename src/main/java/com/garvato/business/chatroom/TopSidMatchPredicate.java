/*
 * Filter that passes only id pairs whose topSid equals the one captured at construction, so a
 * channel-id subscriber sees updates for its own top sid alone.
 */
package com.garvato.business.chatroom;

import io.reactivex.functions.Predicate;

class TopSidMatchPredicate implements Predicate<ChatRoomIdPair> {

    final ChannelInfoStore channelInfoStore;
    final long topSid;

    TopSidMatchPredicate(ChannelInfoStore channelInfoStore, long topSid) {
        this.channelInfoStore = channelInfoStore;
        this.topSid = topSid;
    }

    @Override
    public boolean test(ChatRoomIdPair chatRoomIdPair) throws Exception {
        return chatRoomIdPair.topSid == topSid;
    }
}
