/*
 * Listener action that passes the live instance's current channel to onChannel.
 */
package com.yy.yylivekit;

class GetSidAction implements YLKLive.ListenerAction {
    final YLKLive live;

    GetSidAction(YLKLive live) {
        this.live = live;
    }

    @Override
    public void apply(YLKLive.Listener argument) {
        argument.onChannel(live.channel);
    }
}
