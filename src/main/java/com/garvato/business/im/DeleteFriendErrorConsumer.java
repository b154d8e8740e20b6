/*
 * Failure path for friend deletion. It logs the throwable at error level, then notifies
 * IImFriendClient listeners through onDeleteFriendNotify.
 */
package com.garvato.business.im;

import com.yy.mobile.util.log.MLog;
import com.garvato.common.core.CoreError;

import io.reactivex.functions.Consumer;

class DeleteFriendErrorConsumer
        implements Consumer<Throwable> {
    final ImFriendCoreImpl friendCore;

    DeleteFriendErrorConsumer(ImFriendCoreImpl imfriendcoreimpl) {
        friendCore = imfriendcoreimpl;
    }

    @Override
    public void accept(Throwable throwable)
            throws Exception {
        MLog.error("ImFriendCoreImpl", "deleteFriend failed.", throwable, new Object[0]);
        // The throwable carries no friend data, so listeners get false, a second argument of 0,
        // and an Im-domain CoreError with code 0.
        friendCore.notifyCoreEvent(IImFriendClient.class, "onDeleteFriendNotify", new Object[]{
                Boolean.valueOf(false), Long.valueOf(0L), new CoreError(com.garvato.common.core.CoreError.Domain.Im, 0)
        });
    }
}
