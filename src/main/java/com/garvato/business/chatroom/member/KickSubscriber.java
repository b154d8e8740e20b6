/*
 * Adds each new Long emitter to the store's kickEmitter collection, so several subscribers can be
 * held at once; nothing is emitted here.
 */
package com.garvato.business.chatroom.member;

class KickSubscriber implements io.reactivex.ObservableOnSubscribe<Long>{
    final MemberListStore store;

    KickSubscriber(MemberListStore memberListStore) {
        this.store = memberListStore;
    }

    @Override
    public void subscribe(io.reactivex.ObservableEmitter<Long> e) throws Exception {
        store.kickEmitter.add(e);
    }
}
