/*
 * Rx Action that nulls the store's memberCountEmitter, undoing what MemberCountEmitterSubscriber
 * sets, so the store drops its reference to that emitter.
 */
package com.garvato.business.chatroom.member;

import io.reactivex.functions.Action;

class MemberCountEmitterDisposeAction implements Action {
    final MemberListStore store;

    MemberCountEmitterDisposeAction(MemberListStore memberListStore) {
        this.store = memberListStore;
    }

    @Override
    public void run() throws Exception {
        store.memberCountEmitter = null;
    }
}
