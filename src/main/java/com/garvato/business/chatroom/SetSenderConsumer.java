/*
 * Fills in the sender of a system message once the user's info loads. The nickname and an avatar
 * URL resolved by the core are copied onto the message, and the message is then added through the
 * IM message core.
 */
package com.garvato.business.chatroom;

import com.garvato.business.im.ImMessageCore;
import com.garvato.business.im.MessageInfo;
import com.garvato.business.im.SysMessageInfo;
import com.garvato.business.user.UserInfo;
import com.garvato.common.core.CoreManager;

import io.reactivex.functions.Consumer;

class SetSenderConsumer implements Consumer<UserInfo> {
    final ChatRoomCoreImpl core;
    final SysMessageInfo message;

    SetSenderConsumer(ChatRoomCoreImpl core, SysMessageInfo sysMessageInfo) {
        this.core = core;
        this.message = sysMessageInfo;
    }

    @Override
    public void accept(UserInfo userInfo) throws Exception {
        // The message is written through its MessageInfo supertype, which holds the sender fields.
        MessageInfo messageInfo = this.message;
        messageInfo.senderName = userInfo.nickName;
        messageInfo.senderPhotoUrl = this.core.getUserAvatar(userInfo);
        // The add comes after both fields are set, so the added message already carries its
        // sender.
        CoreManager.getCore(ImMessageCore.class).addSysMessage(this.message);
    }
}
