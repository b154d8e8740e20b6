/*
 * On subscription, stores the emitter under the group id in pendingRequests and then sends a timed
 * group request for that id.
 */
package com.garvato.business.chatroom;

import com.im.outlet.group.GroupRequests;

class ApprovalGroupSubscribe implements io.reactivex.MaybeOnSubscribe<Integer> {

    final ApprovalGroupHandler approvalGroupHandler;

    final long groupId;
    final long requestId;

    ApprovalGroupSubscribe(ApprovalGroupHandler approvalGroupHandler, long groupId, long requestId) {
        this.approvalGroupHandler = approvalGroupHandler;
        this.groupId = groupId;
        this.requestId = requestId;
    }

    @Override
    public void subscribe(final io.reactivex.MaybeEmitter<Integer> emitter) throws Exception {
        // Registered before the request goes out, so a later reply can look the emitter up by
        // group id.
        approvalGroupHandler.pendingRequests.put(groupId, emitter);
        // send request
        GroupRequests.sendGroupTimedRequest((int) groupId, requestId);
    }
}
