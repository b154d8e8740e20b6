/*
 * Rx Action whose run only calls disposeKickEmitters on the MemberListStore passed at
 * construction.
 */
package com.garvato.business.chatroom.member;

import io.reactivex.functions.Action;

class KickEmittersDisposeAction implements Action {
    final MemberListStore store;

    KickEmittersDisposeAction(MemberListStore store) {
        this.store = store;
    }

    @Override
    public void run() throws Exception {
        store.disposeKickEmitters();
    }
}
