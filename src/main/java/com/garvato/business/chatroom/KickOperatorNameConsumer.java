/*
 * Completes the operator side of a kick system message from a loaded UserInfo and then posts the
 * message through ImMessageCore.
 */
package com.garvato.business.chatroom;

import com.garvato.business.im.ImMessageCore;
import com.garvato.business.im.SysMessageInfo;
import com.garvato.business.user.UserInfo;
import com.garvato.common.core.CoreManager;

import io.reactivex.functions.Consumer;

class KickOperatorNameConsumer implements Consumer<UserInfo> {

    final ChatRoomCoreImpl owner;
    final SysMessageInfo info;
    final ChatRoomCoreImpl.ShortTextHolder kickNames;

    KickOperatorNameConsumer(ChatRoomCoreImpl owner, SysMessageInfo info,
            ChatRoomCoreImpl.ShortTextHolder kickNames) {
        this.owner = owner;
        this.info = info;
        this.kickNames = kickNames;
    }

    @Override
    public void accept(UserInfo userInfo) throws Exception {
        // reserve3 shows the label 处理人 (handler) followed by the nickname.
        info.reserve3 = String.format("处理人：%s", userInfo.nickName);
        // The alias fills the middle slot of the kick text, the one who kicked; displayName and
        // remark keep the values already in the holder.
        kickNames.setAlias(userInfo.nickName);
        info.msgText = String.format("%s被%s踢出%s", kickNames.displayName, kickNames.alias,
                kickNames.remark);
        // The message is added each time this consumer runs, with the text as rebuilt just above.
        CoreManager.getCore(ImMessageCore.class).addSysMessage(info);
    }
}
