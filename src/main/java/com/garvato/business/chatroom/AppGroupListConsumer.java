/*
 * Rx consumer that is called with a list of group infos and writes an info-level log line saying
 * the app group list loaded; the list's contents are not read here.
 */
package com.garvato.business.chatroom;

import com.yy.mobile.util.log.MLog;
import com.garvato.business.im.ImGroupInfo;

import java.util.List;

import io.reactivex.functions.Consumer;

class AppGroupListConsumer implements Consumer<List<ImGroupInfo>> {

    final ChatRoomCoreImpl chatRoomCore;

    AppGroupListConsumer(ChatRoomCoreImpl chatRoomCore) {
        this.chatRoomCore = chatRoomCore;
    }

    @Override
    public void accept(List<ImGroupInfo> imGroupInfos) throws Exception {
        MLog.info("ChatRoomCoreImpl", "get app group list success..");
    }
}
