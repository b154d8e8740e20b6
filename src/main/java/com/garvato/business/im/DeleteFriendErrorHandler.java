/*
 * Logs a failed friend deletion at error level and does nothing else, so no listener event is sent
 * for the failure.
 */
package com.garvato.business.im;

import com.yy.mobile.util.log.MLog;

import io.reactivex.functions.Consumer;

/**
 * 删除好友失败处理器
 */
class DeleteFriendErrorHandler implements Consumer<Throwable> {

    final ImFriendCoreImpl friendCore;

    DeleteFriendErrorHandler(ImFriendCoreImpl friendCore) {
        this.friendCore = friendCore;
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        MLog.error("ImFriendCoreImpl", "deleteFriend failed.", throwable);
    }
}
