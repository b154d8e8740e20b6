/*
 * Listener action that reports error code 3 with the message "service not ready" to the listener.
 */
package com.yy.yylivekit;

class NotReadyAction implements YLKLive.ListenerAction {
    final YLKLive live;

    NotReadyAction(YLKLive live) {
        this.live = live;
    }

    @Override
    public void apply(YLKLive.Listener argument) {
        argument.onError(3, "service not ready");
    }
}
