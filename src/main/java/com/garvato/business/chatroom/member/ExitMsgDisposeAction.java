/*
 * Rx Action that clears the store's exitDeleteMsgListEmitter, the same field ExitMsgSubscriber
 * sets, so later pushes find it null.
 */
package com.garvato.business.chatroom.member;

import io.reactivex.functions.Action;

class ExitMsgDisposeAction implements Action {

    final MemberListStore store;

    ExitMsgDisposeAction(MemberListStore store) {
        this.store = store;
    }

    @Override
    public void run() throws Exception {
        store.exitDeleteMsgListEmitter = null;
    }
}
