package com.garvato.business.chatroom;

import io.reactivex.functions.Consumer;

/**
 * Swallows errors so a failed receive-mode update does not crash the subscriber.
 */
class MsgRcvModeUpdateErrorConsumer implements Consumer<Throwable> {

    final FetchGroupListHandler fetchGroupListHandler;

    MsgRcvModeUpdateErrorConsumer(FetchGroupListHandler fetchGroupListHandler) {
        this.fetchGroupListHandler = fetchGroupListHandler;
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        // do nothing
    }
}
