/*
 * Action that, when run, sets the owner's secondaryEmitter to null, dropping the owner's reference
 * to that emitter.
 */
package com.garvato.business.channel.chat;

import io.reactivex.functions.Action;

class ClearPendingAction implements Action {
    final ChannelChatCoreImpl owner;

    ClearPendingAction(ChannelChatCoreImpl channelChatCoreImpl) {
        this.owner = channelChatCoreImpl;
    }

    @Override
    public void run() throws Exception {
        owner.secondaryEmitter = null;
    }
}
