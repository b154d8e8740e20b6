/*
 * Opens a stream of one group's details. The emitter joins the handler's shared list and the id is
 * added to the store. Any cached entry with an authMode is emitted at once, and a group message
 * request is sent for the id.
 */
package com.garvato.business.chatroom;

import com.im.outlet.group.GroupMsgSender;
import com.garvato.business.im.ImGroupInfo;

import java.util.ArrayList;
import java.util.List;

class ChatRoomGroupInfoSubscribe implements io.reactivex.ObservableOnSubscribe<ImGroupInfo> {

    final ChatRoomDetailsHandler chatRoomDetailsHandler;

    final long groupId;

    ChatRoomGroupInfoSubscribe(ChatRoomDetailsHandler chatRoomDetailsHandler, long groupId) {
        this.chatRoomDetailsHandler = chatRoomDetailsHandler;
        this.groupId = groupId;
    }

    @Override
    public void subscribe(final io.reactivex.ObservableEmitter<ImGroupInfo> emitter) throws Exception {
        // All subscribers share the list, so adds happen under emitterLock.
        synchronized (chatRoomDetailsHandler.emitterLock) {
            chatRoomDetailsHandler.pendingEmitters.add(emitter);
        }
        ChatRoomStore.INSTANCE.addChatRoomId(groupId);
        ImGroupInfo groupInfo = ChatRoomStore.INSTANCE.getGroupInfo(groupId);
        // A cached entry without authMode is not emitted. The request below is sent in every case,
        // even after a cached hit.
        if (groupInfo != null && groupInfo.authMode != null) {
            emitter.onNext(groupInfo);
        }
        List<Integer> groupIdList = new ArrayList<>(1);
        groupIdList.add((int) groupId);
        GroupMsgSender.sendGroupMsgToUsers(groupIdList);
    }
}
