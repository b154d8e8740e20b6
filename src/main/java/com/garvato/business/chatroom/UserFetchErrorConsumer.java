/*
 * Error consumer that writes an error-level log line under the ChatRoomCoreImpl tag when loading a
 * user fails; the throwable is logged and not rethrown.
 */
package com.garvato.business.chatroom;

import com.yy.mobile.util.log.MLog;

import io.reactivex.functions.Consumer;

class UserFetchErrorConsumer implements Consumer<Throwable> {

    final ChatRoomCoreImpl chatRoomCore;

    UserFetchErrorConsumer(ChatRoomCoreImpl chatRoomCore) {
        this.chatRoomCore = chatRoomCore;
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        MLog.error("ChatRoomCoreImpl", "get user error..", throwable);
    }
}
