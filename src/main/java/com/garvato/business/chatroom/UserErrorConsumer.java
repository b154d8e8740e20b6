/*
 * Error consumer that logs a failed user lookup, with its throwable, under the ChatRoomCoreImpl
 * tag and does nothing else.
 */
package com.garvato.business.chatroom;

import com.yy.mobile.util.log.MLog;

import io.reactivex.functions.Consumer;

class UserErrorConsumer implements Consumer<Throwable> {
    final ChatRoomCoreImpl outer;

    UserErrorConsumer(ChatRoomCoreImpl outer) {
        this.outer = outer;
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        MLog.error("ChatRoomCoreImpl", "get user error..", throwable);
    }
}
