/*
 * Success sink for the dismiss request fired by ActiveChatRoomRetryConsumer; it only logs a debug
 * line and ignores the emitted roomSid.
 */
package com.garvato.business.strategy;

import com.yy.mobile.util.log.MLog;

import io.reactivex.functions.Consumer;

class ActiveChatRoomSuccessConsumer implements Consumer<Long> {

    final ActiveChatRoomRetryConsumer owner;

    ActiveChatRoomSuccessConsumer(ActiveChatRoomRetryConsumer owner) {
        this.owner = owner;
    }

    @Override
    public void accept(Long roomSid) throws Exception {
        MLog.debug("YypStrategy", "activeChatRoom success");
    }
}
