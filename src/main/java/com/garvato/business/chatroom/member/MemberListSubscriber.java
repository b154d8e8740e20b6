/*
 * Adds each new member-list emitter to the store's emitterList so several observers are held
 * together; no list is emitted at subscription, so observers wait for a push.
 */
package com.garvato.business.chatroom.member;

import java.util.List;

class MemberListSubscriber implements io.reactivex.ObservableOnSubscribe<List<MemberInfo>>{

    final MemberListStore store;

    MemberListSubscriber(MemberListStore store) {
        this.store = store;
    }

    @Override
    public void subscribe(io.reactivex.ObservableEmitter<List<MemberInfo>> e) throws Exception {
        store.emitterList.add(e);
    }
}
