package com.garvato.business.chatroom;

import com.yy.mobile.util.log.MLog;

import io.reactivex.functions.Consumer;

/**
 * Only logs the failure to get a user, the same as ChatRoomCoreErrorConsumer.
 */
class JoinChatRoomMessageErrorConsumer implements Consumer<Throwable> {

    final ChatRoomCoreImpl owner;

    JoinChatRoomMessageErrorConsumer(ChatRoomCoreImpl owner) {
        this.owner = owner;
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        MLog.error("ChatRoomCoreImpl", "get user error..", throwable);
    }
}
