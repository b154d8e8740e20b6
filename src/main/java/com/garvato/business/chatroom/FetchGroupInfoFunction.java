package com.garvato.business.chatroom;

import com.garvato.business.im.ImGroupInfo;

import io.reactivex.functions.Function;
import io.reactivex.w;

/**
 * Replaces each group info with a freshly fetched one for the same group id.
 */
class FetchGroupInfoFunction implements Function<ImGroupInfo, w<ImGroupInfo>> {
    final ChatRoomCoreImpl core;

    FetchGroupInfoFunction(ChatRoomCoreImpl core) {
        this.core = core;
    }

    @Override
    public w<ImGroupInfo> apply(ImGroupInfo imGroupInfo) throws Exception {
        return this.core.fetchGroupInfo(imGroupInfo.groupId).g();
    }
}
