package com.garvato.business.chatroom.member;

/**
 * Registers the subscriber as the store's only new-member emitter; nothing is emitted here.
 */
class NewMemberSubscriber implements io.reactivex.v<Long> {

    final MemberListStore store;

    NewMemberSubscriber(MemberListStore store) {
        this.store = store;
    }

    @Override
    public void subscribe(io.reactivex.u<Long> e) throws Exception {
        // One slot only: a later subscriber replaces this one.
        store.newMemberEmitter = e;
    }
}
