/*
 * Logs a failed user lookup as an error, with the throwable, under the ChatRoomCoreImpl tag;
 * nothing here adds the pending system message.
 */
package com.garvato.business.chatroom;

import com.yy.mobile.util.log.MLog;

import io.reactivex.functions.Consumer;

class SetSenderErrorConsumer implements Consumer<Throwable> {
    final ChatRoomCoreImpl core;

    SetSenderErrorConsumer(ChatRoomCoreImpl core) {
        this.core = core;
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        MLog.error("ChatRoomCoreImpl", "get user error..", throwable, new Object[0]);
    }
}
