/*
 * Chains a guard step that yields a long value into the handler's requestApproval source for the
 * stored group.
 */
package com.garvato.business.chatroom;

import io.reactivex.functions.Function;

class ApprovalGroupRequestFunction implements Function<Long, io.reactivex.MaybeSource<Integer>> {

    final ApprovalGroupHandler approvalGroupHandler;

    final long groupId;

    ApprovalGroupRequestFunction(ApprovalGroupHandler approvalGroupHandler, long groupId) {
        this.approvalGroupHandler = approvalGroupHandler;
        this.groupId = groupId;
    }

    @Override
    public io.reactivex.MaybeSource<Integer> apply(Long $) throws Exception {
        // The incoming value is passed as the first argument and the captured groupId as the
        // second.
        return approvalGroupHandler.requestApproval($, groupId);
    }
}
