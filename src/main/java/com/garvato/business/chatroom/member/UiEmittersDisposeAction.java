/*
 * Rx Action whose run only calls disposeUIEmitters on the MemberListStore passed at construction.
 */
package com.garvato.business.chatroom.member;

import io.reactivex.functions.Action;

class UiEmittersDisposeAction implements Action {

    final MemberListStore store;

    UiEmittersDisposeAction(MemberListStore store) {
        this.store = store;
    }

    @Override
    public void run() throws Exception {
        store.disposeUIEmitters();
    }
}
