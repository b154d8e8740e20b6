/*
 * Bridges a guard step that emits a Long to a batch load. The incoming value is ignored, and the
 * stored collection of group ids goes to loadRoomsByIds.
 */
package com.garvato.business.chatroom;

import com.garvato.business.im.ImGroupInfo;

import java.util.Collection;
import java.util.List;

import io.reactivex.functions.Function;

class BatchBaseInfoFunction implements Function<Long, io.reactivex.MaybeSource<List<ImGroupInfo>>> {

    final ChatRoomBaseInfoHandler chatRoomBaseInfoHandler;

    /**
     * Raw Collection, passed through unchanged.
     */
    final Collection groupIds;

    BatchBaseInfoFunction(ChatRoomBaseInfoHandler chatRoomBaseInfoHandler, Collection groupIds) {
        this.chatRoomBaseInfoHandler = chatRoomBaseInfoHandler;
        this.groupIds = groupIds;
    }

    @Override
    public io.reactivex.MaybeSource<List<ImGroupInfo>> apply(Long aLong) throws Exception {
        return chatRoomBaseInfoHandler.loadRoomsByIds(groupIds);
    }
}
