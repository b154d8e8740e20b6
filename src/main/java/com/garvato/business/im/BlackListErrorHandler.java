/*
 * Error consumer for the blacklist check in BlackListCoreImpl. It only logs the throwable at warn
 * level.
 */
package com.garvato.business.im;

import com.yy.mobile.util.log.MLog;

import io.reactivex.functions.Consumer;

class BlackListErrorHandler implements Consumer<Throwable> {

    final BlackListCoreImpl owner;

    BlackListErrorHandler(BlackListCoreImpl imBlackListCoreImpl) {
        this.owner = imBlackListCoreImpl;
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        MLog.warn("ImBlackListCoreImpl", "checkBlacklist failed.", throwable);
    }
}
