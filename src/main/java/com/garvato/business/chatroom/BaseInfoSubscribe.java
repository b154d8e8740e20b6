/*
 * Serves one group's base info. The emitter is registered under the group id, then answered at
 * once from the store if the cached entry has a name. Otherwise a notify request is sent and the
 * id is added to the store.
 */
package com.garvato.business.chatroom;

import com.im.outlet.group.GroupMsgSender;
import com.garvato.business.im.ImGroupInfo;

import java.util.ArrayList;
import java.util.List;

class BaseInfoSubscribe implements io.reactivex.MaybeOnSubscribe<ImGroupInfo> {

    final ChatRoomBaseInfoHandler chatRoomBaseInfoHandler;

    final long groupId;

    BaseInfoSubscribe(ChatRoomBaseInfoHandler chatRoomBaseInfoHandler, long groupId) {
        this.chatRoomBaseInfoHandler = chatRoomBaseInfoHandler;
        this.groupId = groupId;
    }

    @Override
    public void subscribe(io.reactivex.MaybeEmitter<ImGroupInfo> emitter) throws Exception {
        chatRoomBaseInfoHandler.pendingRoomEmitters.put(groupId, emitter);

        ImGroupInfo groupInfo = ChatRoomStore.INSTANCE.getGroupInfo(groupId);
        // An entry that lacks groupName counts as missing and triggers a fetch.
        if (groupInfo != null && groupInfo.groupName != null) {
            emitter.onSuccess(groupInfo);
        } else {
            List<Integer> ids = new ArrayList<>(1);
            // The long id is narrowed to int for the request list.
            ids.add((int) groupId);
            GroupMsgSender.sendGroupNotifyToUsers(ids);
            // 请求拉取群信息
            ChatRoomStore.INSTANCE.addChatRoomId(groupId);
        }
    }
}
