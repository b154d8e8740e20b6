/*
 * Error handler for a group property reply. It logs the throwable at warn level under the
 * ChatRoomDetailsHandler tag and does not rethrow, so the failure is only recorded in the log.
 */
package com.garvato.business.chatroom;

import com.yy.mobile.util.log.MLog;

import io.reactivex.functions.Consumer;

class GroupPropertyErrorConsumer implements Consumer<Throwable> {

    final ChatRoomDetailsHandler chatRoomDetailsHandler;

    GroupPropertyErrorConsumer(ChatRoomDetailsHandler chatRoomDetailsHandler) {
        this.chatRoomDetailsHandler = chatRoomDetailsHandler;
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        MLog.warn("ChatRoomDetailsHandler", "onGetGroupPropertyRes failed.", throwable);
    }
}
