/*
 * Error handler for updating the group info list. It logs the throwable at warn level under the
 * ChatRoomBaseInfoHandler tag and does not rethrow, so the failure is only recorded.
 */
package com.garvato.business.chatroom;

import com.yy.mobile.util.log.MLog;

import io.reactivex.functions.Consumer;

class GroupInfoListErrorConsumer implements Consumer<Throwable> {

    final ChatRoomBaseInfoHandler chatRoomBaseInfoHandler;

    GroupInfoListErrorConsumer(ChatRoomBaseInfoHandler chatRoomBaseInfoHandler) {
        this.chatRoomBaseInfoHandler = chatRoomBaseInfoHandler;
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        MLog.warn("ChatRoomBaseInfoHandler", "updateGroupInfoList failed.", throwable);
    }
}
