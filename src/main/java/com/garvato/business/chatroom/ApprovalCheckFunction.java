/*
 * Passes a Long through an RxJava chain only while the IM core reports a logged-in session;
 * otherwise it fails the stream with an ApprovalGroupException carrying -2.
 */
package com.garvato.business.chatroom;

import com.garvato.common.core.CoreManager;

import io.reactivex.functions.Function;

class ApprovalCheckFunction implements Function {
    final ApprovalGroupHandler handler;

    ApprovalCheckFunction(ApprovalGroupHandler approvalGroupHandler) {
        this.handler = approvalGroupHandler;
    }

    public Long checkConnected(Long l) throws Exception {
        if (CoreManager.getImCore().isLoggedIn()) {
            return l;
        }
        throw new ApprovalGroupException(-2);
    }

    @Override
    public Object apply(Object obj) throws Exception {
        // The raw Function interface forces this cast, so a non-Long item fails with
        // ClassCastException.
        return checkConnected((Long) obj);
    }
}
