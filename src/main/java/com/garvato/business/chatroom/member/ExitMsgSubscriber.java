/*
 * Parks each new ImGroupInfo emitter in the store's single exitDeleteMsgListEmitter field and
 * emits nothing itself; a second subscription replaces the first, and ExitMsgDisposeAction clears
 * it.
 */
package com.garvato.business.chatroom.member;

import com.garvato.business.im.ImGroupInfo;

class ExitMsgSubscriber implements io.reactivex.ObservableOnSubscribe<ImGroupInfo>{
    final MemberListStore store;

    ExitMsgSubscriber(MemberListStore memberListStore) {
        this.store = memberListStore;
    }

    @Override
    public void subscribe(io.reactivex.ObservableEmitter<ImGroupInfo> e) throws Exception {
        store.exitDeleteMsgListEmitter = e;
    }
}
