/*
 * Once group info arrives, writes an exit notice naming the group into the SysMessageInfo given at
 * construction and posts it to ImMessageCore.
 */
package com.garvato.business.chatroom;

import com.garvato.business.im.ImGroupInfo;
import com.garvato.business.im.ImMessageCore;
import com.garvato.business.im.SysMessageInfo;
import com.garvato.common.core.CoreManager;

import io.reactivex.functions.Consumer;

class ExitGroupMessageConsumer implements Consumer<ImGroupInfo> {
    final ChatRoomCoreImpl outer;
    final SysMessageInfo message;

    ExitGroupMessageConsumer(ChatRoomCoreImpl outer, SysMessageInfo message) {
        this.outer = outer;
        this.message = message;
    }

    @Override
    public void accept(ImGroupInfo info) throws Exception {
        // The message is changed in place, so the instance passed to the constructor is the one
        // that gets posted; the name comes from getFilterMGroupName.
        String name = info.getFilterMGroupName();
        message.msgText = "已退出：" + name;
        CoreManager.getCore(ImMessageCore.class).addSysMessage(message);
    }
}
