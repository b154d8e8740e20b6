/*
 * RxJava Action that, when run, sets the handler's msgRcvModeEmitter to null, releasing the
 * emitter that FetchGroupListSubscriber stored there.
 */
package com.garvato.business.chatroom;

import io.reactivex.functions.Action;

class ClearGroupListAction implements Action {
    final FetchGroupListHandler handler;

    ClearGroupListAction(FetchGroupListHandler handler) {
        this.handler = handler;
    }

    @Override
    public void run() throws Exception {
        handler.msgRcvModeEmitter = null;
    }
}
