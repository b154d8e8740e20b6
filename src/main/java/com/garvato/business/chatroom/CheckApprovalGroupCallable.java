/*
 * Guard that runs before an approval request for one group: it passes the id on when nothing is
 * pending or the pending emitter is disposed, and fails otherwise.
 */
package com.garvato.business.chatroom;

import java.util.concurrent.Callable;

class CheckApprovalGroupCallable implements Callable<Long> {

    final ApprovalGroupHandler approvalGroupHandler;

    final long groupId;

    CheckApprovalGroupCallable(ApprovalGroupHandler approvalGroupHandler, long groupId) {
        this.approvalGroupHandler = approvalGroupHandler;
        this.groupId = groupId;
    }

    @Override
    public Long call() throws Exception {
        io.reactivex.MaybeEmitter<Integer> emitter = approvalGroupHandler.pendingRequests.get(groupId);
        if (emitter == null) {
            return groupId;
        }
        // A live emitter means a request is outstanding; failing with -1 stops a second one.
        if (!emitter.isDisposed()) {
            throw new ApprovalGroupException(-1);
        }
        // A stale disposed entry is cleared before the id passes on.
        approvalGroupHandler.pendingRequests.remove(groupId);
        return groupId;
    }
}
