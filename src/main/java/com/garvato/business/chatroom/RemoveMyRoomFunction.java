/*
 * Pass-through mapping step: it calls ChatRoomStore.INSTANCE.removeMyRoom with the incoming id as
 * a side effect, then emits the same id downstream.
 */
package com.garvato.business.chatroom;

import io.reactivex.functions.Function;

class RemoveMyRoomFunction implements Function {
    final ChatRoomCoreImpl core;

    RemoveMyRoomFunction(ChatRoomCoreImpl core) {
        this.core = core;
    }

    public Long removeMyRoom(Long l) throws Exception {
        ChatRoomStore.INSTANCE.removeMyRoom(l);
        return l;
    }

    @Override
    public Object apply(Object obj) throws Exception {
        return removeMyRoom((Long) obj);
    }
}
