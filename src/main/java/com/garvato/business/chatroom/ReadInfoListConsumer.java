/*
 * Makes sure each room in ChatRoomStore's own-room list has read info. For every room id that has
 * no matching mgId among the delivered read infos, it saves a new ImGroupMsgReadInfo built from
 * the current user id, two zeros and the id twice. It then sends a request for that room. Nothing
 * is done when the room list is empty or the delivered list is null.
 */
package com.garvato.business.chatroom;

import com.im.outlet.imchat.ImChatSender;
import com.yy.mobile.util.FP;
import com.yy.mobile.util.log.MLog;
import com.garvato.business.im.ImGroupMsgReadInfo;
import com.garvato.business.im.ImGroupMsgService;
import com.garvato.common.core.CoreManager;

import java.util.List;

import io.reactivex.functions.Consumer;

class ReadInfoListConsumer implements Consumer<List<ImGroupMsgReadInfo>> {

    final FetchGroupListHandler handler;

    ReadInfoListConsumer(FetchGroupListHandler handler) {
        this.handler = handler;
    }

    @Override
    public void accept(List<ImGroupMsgReadInfo> imGroupMsgReadInfos) throws Exception {
        MLog.info("FetchGroupListHandler",
                "onQueryAPPGroupMsgReadInfo onSuccess infos = " + MLog.getLogCollectionSize(
                        imGroupMsgReadInfos));
        // Both checks must pass, so a null list is treated as "nothing to compare" rather than
        // "every room is missing".
        if (!FP.empty(ChatRoomStore.INSTANCE.getMyRoomIds()) && imGroupMsgReadInfos != null) {
            for (long id : ChatRoomStore.INSTANCE.getMyRoomIds()) {
                boolean hasGroup = false;
                // Linear scan that skips null entries; e.g. rooms [5, 7] with read info for mgId 5
                // only means room 7 alone gets a new record and a request.
                for (int i = 0; i < imGroupMsgReadInfos.size(); i++) {
                    ImGroupMsgReadInfo tempInfo = imGroupMsgReadInfos.get(i);
                    if (tempInfo != null && tempInfo.mgId == id) {
                        hasGroup = true;
                        break;
                    }
                }
                if (!hasGroup) {
                    MLog.debug("FetchGroupListHandler", "no readInfo gid:%s ", id);
                    ImGroupMsgReadInfo readInfo = new ImGroupMsgReadInfo(
                            CoreManager.getAuthCore().getUserId(), 0, 0, id, id);
                    CoreManager.getCore(ImGroupMsgService.class).saveReadInfo(id, readInfo);
                    // The long id is cast to int for both the group and folder arguments, so it
                    // must fit in an int.
                    ImChatSender.sendImFiveParamRequest((int) id, (int) id, 20, 0, 0);
                }
            }
        }
    }
}
