/*
 * Pushes the store's current role to each new subscriber at once, then adds the emitter to
 * myRoleEmitters, so a subscriber starts with the current value.
 */
package com.garvato.business.chatroom.member;

class MyRoleSubscriber implements io.reactivex.ObservableOnSubscribe<Integer>{
    final MemberListStore store;

    MyRoleSubscriber(MemberListStore memberListStore) {
        this.store = memberListStore;
    }

    @Override
    public void subscribe(io.reactivex.ObservableEmitter<Integer> e) throws Exception {
        e.onNext(store.getMyRole());
        store.myRoleEmitters.add(e);
    }
}
