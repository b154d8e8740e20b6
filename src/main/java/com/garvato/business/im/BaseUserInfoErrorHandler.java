/*
 * Error consumer for the base user-info request in ImFriendCoreImpl. It logs only the throwable's
 * message, appended to the text, without the stack trace.
 */
package com.garvato.business.im;

import com.yy.mobile.util.log.MLog;

import io.reactivex.functions.Consumer;

class BaseUserInfoErrorHandler implements Consumer<Throwable> {

    final ImFriendCoreImpl owner;

    BaseUserInfoErrorHandler(ImFriendCoreImpl imFriendCoreImpl) {
        this.owner = imFriendCoreImpl;
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        MLog.error("ImFriendCoreImpl", "requestBaseUserInfo failed" + throwable.getMessage());
    }
}
