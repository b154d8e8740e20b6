/*
 * Error handler that logs a failed group base-info lookup at error level under the
 * ChatRoomCoreImpl tag. The throwable is not rethrown.
 */
package com.garvato.business.chatroom;

import com.yy.mobile.util.log.MLog;

import io.reactivex.functions.Consumer;

class GroupBaseInfoErrorConsumer implements Consumer<Throwable> {

    final ChatRoomCoreImpl owner;

    GroupBaseInfoErrorConsumer(ChatRoomCoreImpl owner) {
        this.owner = owner;
    }

    @Override
    public void accept(Throwable throwable) throws Exception {

        MLog.error("ChatRoomCoreImpl", "app group getBaseInfo", throwable);

    }
}
