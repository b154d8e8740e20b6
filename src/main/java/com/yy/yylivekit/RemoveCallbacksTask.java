/*
 * When run, removes pending posts of live.notifyRunnable from live.handler, so a notify that is
 * queued but has not yet run is dropped.
 */
package com.yy.yylivekit;

class RemoveCallbacksTask implements Runnable {

    final YLKLive live;

    RemoveCallbacksTask(YLKLive live) {
        this.live = live;
    }

    @Override
    public void run() {
        live.handler.removeCallbacks(live.notifyRunnable);
    }
}
