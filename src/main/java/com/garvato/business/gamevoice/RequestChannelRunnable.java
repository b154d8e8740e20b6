/*
 * Retries requestChannelInfo while the channel type is still NULL_TYPE and retryCount is below 3,
 * incrementing that shared counter; at 3 it cancels instead. Its own queued posts are removed
 * first, so only one copy stays pending.
 */
package com.garvato.business.gamevoice;

import com.yy.mobile.util.log.MLog;
import com.garvato.business.channel.ChannelInfo;

class RequestChannelRunnable implements Runnable {
    final GameVoiceCoreImpl impl;

    RequestChannelRunnable(GameVoiceCoreImpl impl) {
        this.impl = impl;
    }

    @Override
    public void run() {
        impl.dispatchHandler.removeCallbacks(this);
        if (impl.currentChannelInfo.channelType == ChannelInfo.ChannelType.NULL_TYPE
                && impl.retryCount < 3) {
            impl.retryCount++;
            MLog.info("GameVoiceCoreImpl", "requestChannelRunnable");
            impl.requestChannelInfo();
        } else {
            impl.cancelChannelInfoRequest();
        }
    }
}
