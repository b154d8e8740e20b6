/*
 * Stores each new Long emitter in the store's single newMemberEmitter field; a later subscription
 * replaces an earlier one, and nothing is emitted here.
 */
package com.garvato.business.chatroom.member;

class NewMemberSubscriber implements io.reactivex.ObservableOnSubscribe<Long> {

    final MemberListStore store;

    NewMemberSubscriber(MemberListStore store) {
        this.store = store;
    }

    @Override
    public void subscribe(io.reactivex.ObservableEmitter<Long> e) throws Exception {
        store.newMemberEmitter = e;
    }
}
