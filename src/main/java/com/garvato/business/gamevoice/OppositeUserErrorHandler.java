/*
 * Error consumer for the opposite-user subscription in ChannelNotificationManager. It only logs
 * the failure; the stream ends and the notification is left as it was.
 */
package com.garvato.business.gamevoice;

import com.yy.mobile.util.log.MLog;

import io.reactivex.functions.Consumer;

class OppositeUserErrorHandler implements Consumer<Throwable> {
    final ChannelNotificationManager owner;

    OppositeUserErrorHandler(ChannelNotificationManager manager) {
        this.owner = manager;
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        MLog.error("ChannelFgManager", "getOppositeUser", throwable, new Object[0]);
    }
}
