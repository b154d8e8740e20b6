/*
 * Runnable that notifies the live instance's listeners through a new NotifyAction each time it
 * runs.
 */
package com.yy.yylivekit;

class ScheduledNotifyTask implements Runnable {
    final YLKLive live;

    ScheduledNotifyTask(YLKLive live) {
        this.live = live;
    }

    @Override
    public void run() {
        live.notifyListeners(new NotifyAction(this));
    }
}
