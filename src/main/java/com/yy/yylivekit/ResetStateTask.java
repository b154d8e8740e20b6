/*
 * Clears the live session state when run: channel and joinState become null, and uid becomes 0.
 */
package com.yy.yylivekit;

class ResetStateTask implements Runnable {
    final YLKLive live;

    ResetStateTask(YLKLive live) {
        this.live = live;
    }

    @Override
    public void run() {
        live.channel = null;
        live.uid = 0L;
        live.joinState = null;
    }
}
