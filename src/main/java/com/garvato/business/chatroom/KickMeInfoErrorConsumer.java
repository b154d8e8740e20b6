/*
 * Error consumer for loading chat room base info while building the kicked-me system message; it
 * writes an error-level log line with the throwable and does not rethrow.
 */
package com.garvato.business.chatroom;

import com.yy.mobile.util.log.MLog;

import io.reactivex.functions.Consumer;

class KickMeInfoErrorConsumer implements Consumer<Throwable> {

    final ChatRoomCoreImpl chatRoomCore;

    KickMeInfoErrorConsumer(ChatRoomCoreImpl chatRoomCore) {
        this.chatRoomCore = chatRoomCore;
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        MLog.error("ChatRoomCoreImpl", "addKickMeSystemInfo get chat room base", throwable);
    }
}
