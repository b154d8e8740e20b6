/*
 * Guard that runs before a single-group base-info request: it returns the group id when no live
 * emitter is pending for it, and throws otherwise.
 */
package com.garvato.business.chatroom;

import com.garvato.business.im.ImGroupInfo;

import java.util.concurrent.Callable;

class BaseInfoCancelCallable implements Callable<Long> {

    final ChatRoomBaseInfoHandler chatRoomBaseInfoHandler;

    final long groupId;

    BaseInfoCancelCallable(ChatRoomBaseInfoHandler chatRoomBaseInfoHandler, long groupId) {
        this.chatRoomBaseInfoHandler = chatRoomBaseInfoHandler;
        this.groupId = groupId;
    }

    @Override
    public Long call() throws Exception {
        io.reactivex.MaybeEmitter<ImGroupInfo> emitter = chatRoomBaseInfoHandler.pendingRoomEmitters.get(groupId);
        if (emitter == null) {
            return groupId;
        }
        // A live emitter means a request is still waiting; the error carries -1.
        if (!emitter.isDisposed()) {
            // pending request ...
            throw new ApprovalGroupException(-1);
        }
        // key remove
        chatRoomBaseInfoHandler.pendingRoomEmitters.remove(groupId);
        return groupId;
    }
}
