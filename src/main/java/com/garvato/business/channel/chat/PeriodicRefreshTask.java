/*
 * When run, calls owner.notifyModeChanged with the owner's speakModal, but only while the current
 * sub-channel sid is above zero; otherwise it does nothing.
 */
package com.garvato.business.channel.chat;

import com.garvato.common.core.CoreManager;

class PeriodicRefreshTask implements Runnable {
    final ChannelChatCoreImpl owner;

    PeriodicRefreshTask(ChannelChatCoreImpl channelChatCoreImpl) {
        this.owner = channelChatCoreImpl;
    }

    @Override
    public void run() {
        if (CoreManager.getGameVoiceSupport().getCurrentSubChannelSid() > 0L) {
            owner.notifyModeChanged(owner.speakModal);
        }
    }
}
