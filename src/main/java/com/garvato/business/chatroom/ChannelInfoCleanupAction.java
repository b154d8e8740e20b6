/*
 * Logs, then calls the store's removeEmitters. The log text marks it as run from an RxJava
 * doFinally step.
 */
package com.garvato.business.chatroom;

import com.yy.mobile.util.log.MLog;

import io.reactivex.functions.Action;

class ChannelInfoCleanupAction implements Action {
    final ChannelInfoStore channelInfoStore;

    ChannelInfoCleanupAction(ChannelInfoStore channelInfoStore) {
        this.channelInfoStore = channelInfoStore;
    }

    @Override
    public void run() throws Exception {
        // clean
        MLog.debug("ChannelInfoStore", "rxjava doFinally");
        channelInfoStore.removeEmitters();
    }
}
