/*
 * Turns the idle check into the create step. When the handler is busy it fails with
 * CreateGroupException(0); otherwise it returns createGroupWithTimeout for the stored params and
 * group id.
 */
package com.garvato.business.chatroom;

import io.reactivex.functions.Function;

class CreateGroupFunction implements Function<Boolean, io.reactivex.MaybeSource<CreateGroupResult>> {

    final CreateGroupHandler createGroupHandler;
    final GroupCreateParams groupParams;
    final long groupId;

    CreateGroupFunction(CreateGroupHandler createGroupHandler, GroupCreateParams groupParams, long groupId) {
        this.createGroupHandler = createGroupHandler;
        this.groupParams = groupParams;
        this.groupId = groupId;
    }

    @Override
    public io.reactivex.MaybeSource<CreateGroupResult> apply(Boolean idle) throws Exception {
        // False comes from CreateGroupIdleCallable while another create emitter is still live.
        if (!idle) {
            throw new CreateGroupException(0);
        }
        // 一个简单的状态判断
        return createGroupHandler.createGroupWithTimeout(groupParams, groupId);
    }
}
