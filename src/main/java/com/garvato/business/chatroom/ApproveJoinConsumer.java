/*
 * Reacts to the result code of an approval. It logs the code, shows a notice when the code is
 * 10102, and then sends a JOIN_CHAT_ROOM message for the stored group and user through the IM
 * message core.
 */
package com.garvato.business.chatroom;

import com.yy.mobile.ui.toast.Toast;
import com.yy.mobile.util.log.MLog;
import com.garvato.business.im.ImMessageCore;
import com.garvato.business.im.MessageType;
import com.garvato.common.core.CoreManager;

import io.reactivex.functions.Consumer;

class ApproveJoinConsumer implements Consumer<Integer> {
    final ChatRoomCoreImpl core;
    final long groupId;
    final long uid;

    ApproveJoinConsumer(ChatRoomCoreImpl core, long chatId, long uid) {
        this.core = core;
        this.groupId = chatId;
        this.uid = uid;
    }

    @Override
    public void accept(Integer num) throws Exception {
        MLog.debug("ChatRoomCoreImpl", "approveJoinGroupRequest %d", num);
        // 10102: another admin has already approved the request
        if (num.intValue() == 10102) {
            Toast.makeText(this.core.getContext2(), "其他管理员已同意", Toast.LENGTH_SHORT).show();
        }
        // This runs for every code, 10102 included, so the join message is still sent when another
        // admin approved first.
        CoreManager.getCore(ImMessageCore.class).sendMessage(this.groupId, this.uid, MessageType.JOIN_CHAT_ROOM);
    }
}
