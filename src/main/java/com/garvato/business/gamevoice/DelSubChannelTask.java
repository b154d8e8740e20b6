/*
 * Runnable run when a sub-channel is deleted: it has the core join the deleted channel's top
 * channel, then logs the event.
 */
package com.garvato.business.gamevoice;

import com.yy.mobile.util.log.MLog;
import com.garvato.business.channel.ChannelInfo;

/**
 * Passes info.topSid for both arguments of joinChannel.
 */
class DelSubChannelTask implements Runnable {
    final GameVoiceCoreImpl.GameVoiceHandler handler;
    final ChannelInfo info;

    DelSubChannelTask(GameVoiceCoreImpl.GameVoiceHandler handler, ChannelInfo info) {
        this.handler = handler;
        this.info = info;
    }

    @Override
    public void run() {
        handler.core.joinChannel(info.topSid, info.topSid);
        MLog.info("GameVoiceCoreImpl", "GameVoiceCoreImpl  onDelSubChannel");
    }
}
