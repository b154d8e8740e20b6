/*
 * Rx Action whose run only calls disposeMyRoleEmitters on the MemberListStore passed at
 * construction.
 */
package com.garvato.business.chatroom.member;

import io.reactivex.functions.Action;

class MyRoleDisposeAction implements Action {

    final MemberListStore store;

    MyRoleDisposeAction(MemberListStore store) {
        this.store = store;
    }

    @Override
    public void run() throws Exception {
        store.disposeMyRoleEmitters();
    }
}
