/*
 * Uses the loaded group info as the sender of a kick system message. The group's logo URL becomes
 * the sender photo and its filtered name becomes the sender name and the holder's remark. The
 * consumer then rebuilds the text and adds the message through ImMessageCore.
 */
package com.garvato.business.chatroom;

import com.garvato.business.im.ImGroupInfo;
import com.garvato.business.im.ImMessageCore;
import com.garvato.business.im.SysMessageInfo;
import com.garvato.common.core.CoreManager;

import io.reactivex.functions.Consumer;

class KickSenderInfoConsumer implements Consumer<ImGroupInfo> {

    final ChatRoomCoreImpl owner;
    final SysMessageInfo info;
    final ChatRoomCoreImpl.ShortTextHolder kickNames;

    KickSenderInfoConsumer(ChatRoomCoreImpl owner, SysMessageInfo info,
            ChatRoomCoreImpl.ShortTextHolder kickNames) {
        this.owner = owner;
        this.info = info;
        this.kickNames = kickNames;
    }

    @Override
    public void accept(ImGroupInfo imAppGroupInfo) throws Exception {
        info.senderPhotoUrl = imAppGroupInfo.logoUrl;
        info.senderName = imAppGroupInfo.getFilterMGroupName();
        // The same filtered name is both the shown sender and the group in the text, e.g. group X
        // gives "...踢出X".
        kickNames.remark = imAppGroupInfo.getFilterMGroupName();
        info.msgText = String.format("%s被%s踢出%s", kickNames.displayName, kickNames.alias,
                kickNames.remark);
        CoreManager.getCore(ImMessageCore.class).addSysMessage(info);
    }
}
