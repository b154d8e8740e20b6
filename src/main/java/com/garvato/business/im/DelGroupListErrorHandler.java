package com.garvato.business.im;

import com.yy.mobile.util.log.MLog;

import io.reactivex.functions.Consumer;

/**
 * Logs a failed batch group or folder delete only.
 */
class DelGroupListErrorHandler implements Consumer<Throwable> {

    final ImGroupCoreImpl owner;

    DelGroupListErrorHandler(ImGroupCoreImpl imGroupCoreImpl) {
        this.owner = imGroupCoreImpl;
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        MLog.warn("ImGroupCoreImpl", "delGroupOrFolderList failed.", throwable);
    }
}
