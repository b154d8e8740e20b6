package com.garvato.business.strategy;

import com.yy.mobile.util.log.MLog;

import io.reactivex.functions.Consumer;

/**
 * Terminal sink for the retry's dismiss request; it only logs, so the failure is not propagated.
 */
class ActiveChatRoomErrorConsumer implements Consumer<Throwable> {

    final ActiveChatRoomRetryConsumer owner;

    ActiveChatRoomErrorConsumer(ActiveChatRoomRetryConsumer owner) {
        this.owner = owner;
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        MLog.error("YypStrategy", "activeChatRoom %s", throwable);
    }
}
