/*
 * Fills in the group-name part of a kick system message and posts it. It sets the shared holder's
 * remark to the filtered group name and rebuilds msgText from the holder's three parts. It then
 * adds the message through ImMessageCore.
 */
package com.garvato.business.chatroom;

import com.garvato.business.im.ImGroupInfo;
import com.garvato.business.im.ImMessageCore;
import com.garvato.business.im.SysMessageInfo;
import com.garvato.common.core.CoreManager;

import io.reactivex.functions.Consumer;

class KickGroupNameConsumer implements Consumer<ImGroupInfo> {

    final ChatRoomCoreImpl owner;
    final ChatRoomCoreImpl.ShortTextHolder kickNames;
    final SysMessageInfo info;

    KickGroupNameConsumer(ChatRoomCoreImpl owner, ChatRoomCoreImpl.ShortTextHolder kickNames,
            SysMessageInfo info) {
        this.owner = owner;
        this.kickNames = kickNames;
        this.info = info;
    }

    @Override
    public void accept(ImGroupInfo imAppGroupInfo) throws Exception {
        kickNames.remark = imAppGroupInfo.getFilterMGroupName();
        // The pattern reads "displayName was kicked out of remark by alias"; fields not yet set by
        // other consumers are formatted as they currently stand.
        info.msgText = String.format("%s被%s踢出%s", kickNames.displayName, kickNames.alias,
                kickNames.remark);
        CoreManager.getCore(ImMessageCore.class).addSysMessage(info);
    }
}
