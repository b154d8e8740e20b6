/*
 * Error consumer for building the system message about another member being kicked; it writes an
 * error-level log line with the throwable and does not rethrow.
 */
package com.garvato.business.chatroom;

import com.yy.mobile.util.log.MLog;

import io.reactivex.functions.Consumer;

class KickOtherInfoErrorConsumer implements Consumer<Throwable> {

    final ChatRoomCoreImpl chatRoomCore;

    KickOtherInfoErrorConsumer(ChatRoomCoreImpl chatRoomCore) {
        this.chatRoomCore = chatRoomCore;
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        MLog.error("ChatRoomCoreImpl", "addKickOtherSystemInfo", throwable);
    }
}
