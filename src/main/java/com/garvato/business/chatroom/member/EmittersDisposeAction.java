/*
 * Rx Action whose run only calls disposeEmitters on the MemberListStore passed at construction.
 */
package com.garvato.business.chatroom.member;

import io.reactivex.functions.Action;

class EmittersDisposeAction implements Action{

    final MemberListStore store;

    EmittersDisposeAction(MemberListStore store) {
        this.store = store;
    }

    @Override
    public void run() throws Exception {
        store.disposeEmitters();
    }
}
