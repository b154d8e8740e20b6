/*
 * Adds each new Integer emitter to the store's uiEmitter collection, so several observers are kept
 * together; nothing is emitted at subscription.
 */
package com.garvato.business.chatroom.member;

class UiEmitterSubscriber implements io.reactivex.ObservableOnSubscribe<Integer>{
    final MemberListStore store;

    UiEmitterSubscriber(MemberListStore memberListStore) {
        this.store = memberListStore;
    }

    @Override
    public void subscribe(io.reactivex.ObservableEmitter<Integer> e) throws Exception {
        store.uiEmitter.add(e);
    }
}
