/*
 * Runnable that tells the live instance's media video to leave when it runs.
 */
package com.yy.yylivekit;

class LeaveTask implements Runnable {

    final YLKLive live;

    LeaveTask(YLKLive live) {
        this.live = live;
    }

    @Override
    public void run() {
        live.mediaVideo.leave();
    }
}
