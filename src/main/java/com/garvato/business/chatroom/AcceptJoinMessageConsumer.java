/*
 * Fills a pending system message from a group's info and posts it. When the group info arrives,
 * the message text, sender name and sender photo are taken from that group, and the message is
 * then handed to the message core.
 */
package com.garvato.business.chatroom;

import com.garvato.business.im.ImGroupInfo;
import com.garvato.business.im.ImMessageCore;
import com.garvato.business.im.SysMessageInfo;
import com.garvato.common.core.CoreManager;

import io.reactivex.functions.Consumer;

class AcceptJoinMessageConsumer implements Consumer<ImGroupInfo> {

    final ChatRoomCoreImpl owner;

    final SysMessageInfo sysMessage;

    AcceptJoinMessageConsumer(ChatRoomCoreImpl owner, SysMessageInfo sysMessage) {
        this.owner = owner;
        this.sysMessage = sysMessage;
    }

    /**
     * The shared sysMessage passed to the constructor is changed in place and then added. Calling
     * this again overwrites the same three fields on that one object.
     */
    @Override
    public void accept(ImGroupInfo groupInfo) throws Exception {
        // status
        sysMessage.msgText = String.format("同意你加入：%s", groupInfo.getFilterMGroupName());
        // name
        sysMessage.senderName = groupInfo.getFilterMGroupName();
        // head url
        sysMessage.senderPhotoUrl = groupInfo.logoUrl;

        // 展示审核结果
        CoreManager.getCore(ImMessageCore.class).addSysMessage(sysMessage);
    }
}
