/*
 * Filter that keeps only group infos whose groupId equals the one captured at construction, so a
 * subscriber sees updates for its own group alone.
 */
package com.garvato.business.chatroom;

import com.garvato.business.im.ImGroupInfo;

import io.reactivex.functions.Predicate;

class GroupIdMatchPredicate implements Predicate<ImGroupInfo> {

    final ChatRoomDetailsHandler chatRoomDetailsHandler;

    final long groupId;

    GroupIdMatchPredicate(ChatRoomDetailsHandler chatRoomDetailsHandler, long groupId) {
        this.chatRoomDetailsHandler = chatRoomDetailsHandler;
        this.groupId = groupId;
    }

    @Override
    public boolean test(ImGroupInfo groupInfo) throws Exception {
        return groupInfo.groupId == groupId;
    }
}
