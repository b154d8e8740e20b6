/*
 * Starts a group create. It records the emitter and the group id on the handler, then sends the
 * group settings request with the new group's name and description.
 */
package com.garvato.business.chatroom;

import com.im.outlet.group.GroupRequests;

class CreateGroupSubscribe implements io.reactivex.MaybeOnSubscribe<CreateGroupResult> {

    final CreateGroupHandler createGroupHandler;

    final long groupId;

    final GroupCreateParams groupParams;

    CreateGroupSubscribe(CreateGroupHandler createGroupHandler, long groupId, GroupCreateParams groupParams) {
        this.createGroupHandler = createGroupHandler;
        this.groupId = groupId;
        this.groupParams = groupParams;
    }

    @Override
    public void subscribe(io.reactivex.MaybeEmitter<CreateGroupResult> emitter) throws Exception {
        // 记录emitter
        createGroupHandler.pendingEmitter = emitter;
        // Set together with the emitter, before the request is sent.
        createGroupHandler.pendingGroupId = groupId;
        // Only the name and description come from the params; every other argument is a fixed
        // value.
        GroupRequests.sendGroupSettings(groupParams.groupName, "", "", (short) 1, (short) 0, (short) 0, (short) 0, 999, groupParams.groupDesc);
    }
}
