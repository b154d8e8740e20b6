/*
 * Listener action that calls onNotify; ScheduledNotifyTask creates a new one each time it runs.
 */
package com.yy.yylivekit;

class NotifyAction implements YLKLive.ListenerAction {
    final ScheduledNotifyTask task;

    NotifyAction(ScheduledNotifyTask task) {
        this.task = task;
    }

    @Override
    public void apply(YLKLive.Listener argument) {
        argument.onNotify();
    }
}
