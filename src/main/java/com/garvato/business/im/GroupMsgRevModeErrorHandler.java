package com.garvato.business.im;

import com.yy.mobile.util.log.MLog;

import io.reactivex.functions.Consumer;

/**
 * Only logs the failure; the group receive mode is not rolled back.
 */
class GroupMsgRevModeErrorHandler implements Consumer<Throwable> {

    final ImGroupCoreImpl owner;

    GroupMsgRevModeErrorHandler(ImGroupCoreImpl imGroupCoreImpl) {
        this.owner = imGroupCoreImpl;
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        MLog.warn("ImGroupCoreImpl", "updateGroupMsgRevMode failed.", throwable);
    }
}
