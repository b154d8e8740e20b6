/*
 * flatMap step of JoinChatRoomHandler.joinChatRoom: maps the group id that passed the pending
 * check to the handler's join Maybe and passes on the stored join text.
 */
package com.garvato.business.chatroom;

import io.reactivex.functions.Function;

class JoinChatRoomFunction implements Function<Long, io.reactivex.MaybeSource<Long>> {

    final JoinChatRoomHandler handler;
    final String password;

    JoinChatRoomFunction(JoinChatRoomHandler handler, String password) {
        this.handler = handler;
        this.password = password;
    }

    @Override
    public io.reactivex.MaybeSource<Long> apply(Long aLong) throws Exception {
        return handler.createJoinObservable(aLong, password);
    }
}
