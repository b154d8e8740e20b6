/*
 * Prunes null or disposed emitters from the store's groupEmitters and leaves live waiters in
 * place.
 */
package com.garvato.business.chatroom;

import com.garvato.business.im.ImGroupInfo;

import io.reactivex.functions.Action;

class ChatRoomEmitterCleanupAction implements Action {

    final ChatRoomStore chatRoomStore;


    ChatRoomEmitterCleanupAction(ChatRoomStore chatRoomStore) {
        this.chatRoomStore = chatRoomStore;
    }

    @Override
    public void run() throws Exception {
        // drop emitters that are gone or disposed
        for (int i = chatRoomStore.groupEmitters.size() - 1; i >= 0; i--) {
            io.reactivex.MaybeEmitter<ImGroupInfo> emitter = chatRoomStore.groupEmitters.valueAt(i);
            if (emitter == null || emitter.isDisposed()) {
                chatRoomStore.groupEmitters.removeAt(i);
            }
        }
    }
}
