/*
 * Works as a flatMap step: it takes an ImGroupInfo, fetches that group again by its groupId
 * through the core, and turns the returned source into a Single.
 */
package com.garvato.business.chatroom;

import com.garvato.business.im.ImGroupInfo;

import io.reactivex.functions.Function;
import io.reactivex.SingleSource;

class FetchGroupInfoFunction implements Function<ImGroupInfo, SingleSource<ImGroupInfo>> {
    final ChatRoomCoreImpl core;

    FetchGroupInfoFunction(ChatRoomCoreImpl core) {
        this.core = core;
    }

    @Override
    public SingleSource<ImGroupInfo> apply(ImGroupInfo imGroupInfo) throws Exception {
        return this.core.fetchGroupInfo(imGroupInfo.groupId).toSingle();
    }
}
