/*
 * Error consumer for a chat room fetch: it writes the throwable into an error-level log line under
 * the FetchGroupListHandler tag and does not rethrow it.
 */
package com.garvato.business.chatroom;

import com.yy.mobile.util.log.MLog;

import io.reactivex.functions.Consumer;

class ChatRoomsFetchErrorConsumer implements Consumer<Throwable> {

    final FetchGroupListHandler handler;

    ChatRoomsFetchErrorConsumer(FetchGroupListHandler handler) {
        this.handler = handler;
    }


    @Override
    public void accept(Throwable throwable) throws Exception {
        MLog.error("FetchGroupListHandler", "getChatRooms error " + throwable);
    }
}
