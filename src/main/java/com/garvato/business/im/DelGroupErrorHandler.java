package com.garvato.business.im;

import com.yy.mobile.util.log.MLog;

import io.reactivex.functions.Consumer;

/**
 * Logs a failed group or folder delete without changing local state.
 */
class DelGroupErrorHandler implements Consumer<Throwable> {

    final ImGroupCoreImpl owner;

    DelGroupErrorHandler(ImGroupCoreImpl imGroupCoreImpl) {
        this.owner = imGroupCoreImpl;
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        MLog.warn("ImGroupCoreImpl", "delGroupOrFolder failed.", throwable);
    }
}
