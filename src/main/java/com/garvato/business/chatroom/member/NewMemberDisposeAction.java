/*
 * Rx Action that nulls the store's newMemberEmitter, the single field NewMemberSubscriber assigns
 * on subscription.
 */
package com.garvato.business.chatroom.member;

import io.reactivex.functions.Action;

class NewMemberDisposeAction implements Action {

    final MemberListStore store;

    NewMemberDisposeAction(MemberListStore store) {
        this.store = store;
    }

    @Override
    public void run() throws Exception {
        store.newMemberEmitter = null;
    }
}
