/*
 * Starts a batch base-info request. The emitter goes into the handler's single batch slot, then
 * one notify request is sent for all given group ids, converted to an integer list.
 */
package com.garvato.business.chatroom;

import com.im.outlet.group.GroupMsgSender;
import com.yy.mobile.util.FP;
import com.yy.mobile.util.log.MLog;
import com.garvato.business.im.ImGroupInfo;

import java.util.Collection;
import java.util.List;

class BatchBaseInfoSubscribe implements io.reactivex.MaybeOnSubscribe<List<ImGroupInfo>> {

    final ChatRoomBaseInfoHandler chatRoomBaseInfoHandler;

    final Collection groupIds;

    BatchBaseInfoSubscribe(ChatRoomBaseInfoHandler chatRoomBaseInfoHandler, Collection groupIds) {
        this.chatRoomBaseInfoHandler = chatRoomBaseInfoHandler;
        this.groupIds = groupIds;
    }

    @Override
    public void subscribe(io.reactivex.MaybeEmitter<List<ImGroupInfo>> emitter) throws Exception {

        // Only one slot exists, so a second subscription would overwrite it.
        // BatchRequestCheckCallable refuses new batches while this emitter is live.
        chatRoomBaseInfoHandler.pendingGroupListEmitter = emitter;
        GroupMsgSender.sendGroupNotifyToUsers(FP.toIntegerList2(groupIds));
        MLog.debug("ChatRoomBaseInfoHandler", "getBaseInfos");

    }
}
