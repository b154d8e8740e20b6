/*
 * Finishes a kick system message with the nickname of the user who handled the kick. The nickname
 * goes into reserve3 and into the holder's alias, the text is rebuilt as displayName kicked out of
 * remark by alias, and the message is added through ImMessageCore.
 */
package com.garvato.business.chatroom;

import com.garvato.business.im.ImMessageCore;
import com.garvato.business.im.SysMessageInfo;
import com.garvato.business.user.UserInfo;
import com.garvato.common.core.CoreManager;

import io.reactivex.functions.Consumer;

class KickHandlerNameConsumer implements Consumer<UserInfo> {

    final ChatRoomCoreImpl owner;
    final SysMessageInfo info;
    final ChatRoomCoreImpl.ShortTextHolder kickNames;

    KickHandlerNameConsumer(ChatRoomCoreImpl owner, SysMessageInfo info,
            ChatRoomCoreImpl.ShortTextHolder kickNames) {
        this.owner = owner;
        this.info = info;
        this.kickNames = kickNames;
    }

    @Override
    public void accept(UserInfo userInfo) throws Exception {
        // The label 处理人 (handler) comes before the nickname.
        info.reserve3 = String.format("处理人：%s", userInfo.nickName);
        kickNames.setAlias(userInfo.nickName);
        info.msgText = String.format("%s被%s踢出%s", kickNames.displayName, kickNames.alias,
                kickNames.remark);
        CoreManager.getCore(ImMessageCore.class).addSysMessage(info);
    }
}
