/*
 * Uses a loaded user as the sender of a kick system message and as the one kicked. The nickname
 * becomes the sender name and the holder's display name, and the avatar comes from the owner's
 * getUserAvatar. The consumer then rebuilds the text and adds the message through ImMessageCore.
 */
package com.garvato.business.chatroom;

import com.garvato.business.im.ImMessageCore;
import com.garvato.business.im.SysMessageInfo;
import com.garvato.business.user.UserInfo;
import com.garvato.common.core.CoreManager;

import io.reactivex.functions.Consumer;

class KickSenderUserConsumer implements Consumer<UserInfo> {

    final ChatRoomCoreImpl owner;
    final SysMessageInfo info;
    final ChatRoomCoreImpl.ShortTextHolder kickNames;

    KickSenderUserConsumer(ChatRoomCoreImpl owner, SysMessageInfo info,
            ChatRoomCoreImpl.ShortTextHolder kickNames) {
        this.owner = owner;
        this.info = info;
        this.kickNames = kickNames;
    }

    @Override
    public void accept(UserInfo userInfo) throws Exception {
        info.senderName = userInfo.nickName;
        info.senderPhotoUrl = owner.getUserAvatar(userInfo);
        // displayName is the first slot of the kick text, so this user appears as the one kicked
        // out.
        kickNames.setDisplayName(userInfo.nickName);
        info.msgText = String.format("%s被%s踢出%s", kickNames.displayName, kickNames.alias,
                kickNames.remark);
        CoreManager.getCore(ImMessageCore.class).addSysMessage(info);
    }
}
