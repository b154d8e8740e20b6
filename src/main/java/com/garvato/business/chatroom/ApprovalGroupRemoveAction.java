/*
 * Action that drops the pending approval entry for one group id from pendingRequests, so a later
 * check for that group finds nothing pending.
 */
package com.garvato.business.chatroom;

import io.reactivex.functions.Action;

class ApprovalGroupRemoveAction implements Action {

    final ApprovalGroupHandler approvalGroupHandler;
    final long groupId;

    ApprovalGroupRemoveAction(ApprovalGroupHandler approvalGroupHandler, long groupId) {
        this.approvalGroupHandler = approvalGroupHandler;
        this.groupId = groupId;
    }

    @Override
    public void run() throws Exception {
        // remove that key
        approvalGroupHandler.pendingRequests.remove(groupId);
    }
}
