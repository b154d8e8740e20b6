/*
 * Defers one listener action: run applies the stored action to the stored listener, so the pair
 * can be queued as a Runnable and invoked later.
 */
package com.yy.yylivekit;

class CallbackRunnable implements Runnable {
    final YLKLive live;
    final YLKLive.ListenerAction callback;
    final YLKLive.Listener argument;

    CallbackRunnable(YLKLive live, YLKLive.ListenerAction callback, YLKLive.Listener argument) {
        this.live = live;
        this.callback = callback;
        this.argument = argument;
    }

    @Override
    public void run() {
        callback.apply(argument);
    }
}
