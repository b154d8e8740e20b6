/*
 * Action that calls the details handler's removeDisposedEmitters, for use as a stream's cleanup
 * step.
 */
package com.garvato.business.chatroom;

import io.reactivex.functions.Action;

class ChatRoomDetailsAction implements Action {

    final ChatRoomDetailsHandler chatRoomDetailsHandler;

    ChatRoomDetailsAction(ChatRoomDetailsHandler chatRoomDetailsHandler) {
        this.chatRoomDetailsHandler = chatRoomDetailsHandler;
    }

    @Override
    public void run() throws Exception {
        chatRoomDetailsHandler.removeDisposedEmitters();
    }
}
