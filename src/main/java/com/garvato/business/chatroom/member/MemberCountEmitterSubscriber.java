/*
 * Stores each new Integer Maybe emitter in the store's single memberCountEmitter field, replacing
 * any earlier one; no request is sent here.
 */
package com.garvato.business.chatroom.member;

class MemberCountEmitterSubscriber implements io.reactivex.MaybeOnSubscribe<Integer> {
    final MemberListStore store;

    MemberCountEmitterSubscriber(MemberListStore store) {
        this.store = store;
    }

    @Override
    public void subscribe(io.reactivex.MaybeEmitter<Integer> e) throws Exception {
        store.memberCountEmitter = e;
    }
}
