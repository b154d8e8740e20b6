/*
 * Completes a system message for a join request. Once the group info arrives, the message text
 * becomes a fixed prefix plus the group's filtered name, and the message is added through the IM
 * message core.
 */
package com.garvato.business.chatroom;

import com.garvato.business.im.ImGroupInfo;
import com.garvato.business.im.ImMessageCore;
import com.garvato.business.im.SysMessageInfo;
import com.garvato.common.core.CoreManager;

import io.reactivex.functions.Consumer;

class JoinRequestTextConsumer implements Consumer<ImGroupInfo> {
    final ChatRoomCoreImpl core;
    final SysMessageInfo message;

    JoinRequestTextConsumer(ChatRoomCoreImpl core, SysMessageInfo sysMessageInfo) {
        this.core = core;
        this.message = sysMessageInfo;
    }

    @Override
    public void accept(ImGroupInfo imGroupInfo) throws Exception {
        this.message.msgText = "申请加入：" + imGroupInfo.getFilterMGroupName();
        // The SysMessageInfo given to the constructor is changed in place, so that same object is
        // the one added.
        CoreManager.getCore(ImMessageCore.class).addSysMessage(this.message);
    }
}
