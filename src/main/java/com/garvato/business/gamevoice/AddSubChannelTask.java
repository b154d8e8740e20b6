/*
 * Runnable that reports a newly added sub-channel, with its info and sid, to IGameVoiceClient
 * listeners through the core, then refreshes the core's channel data.
 */
package com.garvato.business.gamevoice;

import com.garvato.business.gamevoice.channel.MobileChannelInfo;

class AddSubChannelTask implements Runnable {
    final GameVoiceCoreImpl.GameVoiceHandler handler;
    final MobileChannelInfo info;
    final long sid;

    AddSubChannelTask(GameVoiceCoreImpl.GameVoiceHandler handler, MobileChannelInfo info, long sid) {
        this.handler = handler;
        this.info = info;
        this.sid = sid;
    }

    @Override
    public void run() {
        handler.core.notifyCoreEvent(IGameVoiceClient.class, "onAddSubChannel", info, Long.valueOf(sid));
        // Runs after the notification, so listeners hear of the sub-channel before the data
        // refresh starts.
        handler.core.refreshChannelData();
    }
}
