/*
 * Defers a call to startOnlineReporting for the channel id captured at construction, so it runs on
 * whatever thread later executes this Runnable.
 */
package com.garvato.business.gamevoice;

class ChannelIdRunnable implements Runnable {
    final GameVoiceCoreImpl impl;
    final long channelId;

    ChannelIdRunnable(GameVoiceCoreImpl gameVoiceCoreImpl, long channelId) {
        impl = gameVoiceCoreImpl;
        this.channelId = channelId;
    }

    @Override
    public void run() {
        impl.startOnlineReporting(channelId);
    }
}
