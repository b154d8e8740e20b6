/*
 * Once the handling user's info is loaded, sends a join-chat-room message to the group for the
 * given user id, with that user's nickname as content.
 */
package com.garvato.business.chatroom;

import com.garvato.business.im.ImMessageCore;
import com.garvato.business.im.MessageType;
import com.garvato.business.user.UserInfo;
import com.garvato.common.core.CoreManager;

import io.reactivex.functions.Consumer;

class JoinChatRoomMessageConsumer implements Consumer<UserInfo> {

    final ChatRoomCoreImpl owner;
    final long groupId;
    final long userId;

    JoinChatRoomMessageConsumer(ChatRoomCoreImpl owner, long groupId, long userId) {
        this.owner = owner;
        this.groupId = groupId;
        this.userId = userId;
    }

    @Override
    public void accept(UserInfo userInfo) throws Exception {
        // The content is a handler label followed by the nickname; a null nickname is formatted as
        // the text null.
        String operatorName = String.format("处理人：%s", userInfo.nickName);
        CoreManager.getCore(ImMessageCore.class).sendMessageWithContent(groupId, userId, MessageType.JOIN_CHAT_ROOM, operatorName);
    }
}
