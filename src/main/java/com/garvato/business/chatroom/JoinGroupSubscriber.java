/*
 * Starts a group join when subscribed. The emitter is stored in the handler's pendingJoins under
 * the group id, then a group-name update request is sent, so completion must come later from code
 * that looks that emitter up.
 */
package com.garvato.business.chatroom;

import com.im.outlet.group.GroupRequests;
import com.yy.mobile.util.log.MLog;

import io.reactivex.MaybeEmitter;
import io.reactivex.MaybeOnSubscribe;

class JoinGroupSubscriber implements MaybeOnSubscribe<Long> {
    final JoinChatRoomHandler handler;
    final long groupId;
    final String groupName;

    JoinGroupSubscriber(JoinChatRoomHandler joinChatRoomHandler, long chatId, String str) {
        this.handler = joinChatRoomHandler;
        this.groupId = chatId;
        this.groupName = str;
    }

    @Override
    public void subscribe(MaybeEmitter<Long> emitter) throws Exception {
        MLog.debug("JoinChatRoomHandler", "ImAppGroup joinGroup..");
        // The emitter is registered before the request goes out, so a fast response still finds
        // it.
        this.handler.pendingJoins.put(this.groupId, emitter);
        // The long id is narrowed to int, so ids outside the int range wrap.
        GroupRequests.sendGroupNameUpdate((int) this.groupId, this.groupName);
    }
}
