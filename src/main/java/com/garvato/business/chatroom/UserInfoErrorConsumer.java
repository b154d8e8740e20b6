/*
 * Logs a failed user fetch at error level under the ChatRoomCoreImpl tag with the throwable
 * attached, and keeps the error from propagating further.
 */
package com.garvato.business.chatroom;

import com.yy.mobile.util.log.MLog;

import io.reactivex.functions.Consumer;

class UserInfoErrorConsumer implements Consumer<Throwable> {

    final ChatRoomCoreImpl chatRoomCore;

    UserInfoErrorConsumer(ChatRoomCoreImpl chatRoomCore) {
        this.chatRoomCore = chatRoomCore;
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        MLog.error("ChatRoomCoreImpl", "get user error..", throwable);
    }
}
