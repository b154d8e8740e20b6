/*
 * Pending-join check for one group. It returns the group id when no emitter is stored and throws
 * JoinGroupException(CODE_ON_PROCESSING) while a stored emitter is still live. When the stored
 * emitter is disposed, it removes it and returns the id.
 */
package com.garvato.business.chatroom;

import java.util.concurrent.Callable;

class JoinPendingCallable implements Callable<Long> {

    final JoinChatRoomHandler handler;
    final long groupId;

    JoinPendingCallable(JoinChatRoomHandler handler, long groupId) {
        this.handler = handler;
        this.groupId = groupId;
    }

    @Override
    public Long call() throws Exception {
        io.reactivex.MaybeEmitter<Long> existed = handler.pendingJoins.get(groupId);
        if (existed == null) {
            return groupId;
        } else if (!existed.isDisposed()) {
            throw new JoinGroupException(JoinGroupException.CODE_ON_PROCESSING);
        } else {
            handler.pendingJoins.remove(groupId);
            return groupId;
        }
    }
}
