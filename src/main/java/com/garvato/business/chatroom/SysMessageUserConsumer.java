/*
 * When a user's info arrives, writes that user's nickname as the handler line into the
 * SysMessageInfo given at construction and posts it to ImMessageCore.
 */
package com.garvato.business.chatroom;

import com.garvato.business.im.ImMessageCore;
import com.garvato.business.im.SysMessageInfo;
import com.garvato.business.user.UserInfo;
import com.garvato.common.core.CoreManager;

import io.reactivex.functions.Consumer;

class SysMessageUserConsumer implements Consumer<UserInfo> {
    final ChatRoomCoreImpl outer;
    final SysMessageInfo message;

    SysMessageUserConsumer(ChatRoomCoreImpl outer, SysMessageInfo message) {
        this.outer = outer;
        this.message = message;
    }

    @Override
    public void accept(UserInfo userInfo) throws Exception {
        // reserve3 is written in place on the shared message; a null nickName prints as null
        // through String.format.
        message.reserve3 = String.format("处理人：%s", userInfo.nickName);
        CoreManager.getCore(ImMessageCore.class).addSysMessage(message);
    }
}
