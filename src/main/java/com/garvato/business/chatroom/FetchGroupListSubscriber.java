/*
 * Subscription logic for a group-list Maybe: it parks the emitter on FetchGroupListHandler, then
 * sends the request with the given type, offset and count.
 */
package com.garvato.business.chatroom;

import com.im.outlet.group.GroupMsgSender;

import io.reactivex.MaybeEmitter;
import io.reactivex.MaybeOnSubscribe;

class FetchGroupListSubscriber implements MaybeOnSubscribe<Integer> {
    final FetchGroupListHandler handler;
    final int type;
    final int offset;
    final int count;

    FetchGroupListSubscriber(FetchGroupListHandler handler, int type, int offset, int count) {
        this.handler = handler;
        this.type = type;
        this.offset = offset;
        this.count = count;
    }

    @Override
    public void subscribe(MaybeEmitter<Integer> e) throws Exception {
        // The emitter is stored before the request is sent so that an early response can find it;
        // because this is a single slot, a second subscription replaces the first emitter.
        handler.msgRcvModeEmitter = e;
        GroupMsgSender.sendGroupTripleRequest(type, offset, count);
    }
}
