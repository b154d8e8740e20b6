/*
 * Pass-through step after group creation. It wraps the new group's id in a one-element list, sends
 * that list through GroupMsgSender.sendGroupMsgToUsers, and returns the same CreateGroupResult
 * unchanged.
 */
package com.garvato.business.chatroom;

import com.im.outlet.group.GroupMsgSender;

import java.util.ArrayList;

import io.reactivex.functions.Function;

class SyncMemberFunction implements Function {
    final ChatRoomCoreImpl core;

    SyncMemberFunction(ChatRoomCoreImpl core) {
        this.core = core;
    }

    public CreateGroupResult syncMember(CreateGroupResult group) throws Exception {
        ArrayList arrayList = new ArrayList(1);
        // The id is narrowed to int before boxing, so ids outside the int range wrap.
        arrayList.add(Integer.valueOf((int) group.groupId));
        GroupMsgSender.sendGroupMsgToUsers(arrayList);
        return group;
    }

    @Override
    public Object apply(Object obj) throws Exception {
        return syncMember((CreateGroupResult) obj);
    }
}
