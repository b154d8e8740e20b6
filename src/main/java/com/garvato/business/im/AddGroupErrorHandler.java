/*
 * Error consumer for adding a group or folder in ImGroupCoreImpl. It only logs the throwable at
 * warn level and does nothing with its owner.
 */
package com.garvato.business.im;

import com.yy.mobile.util.log.MLog;

import io.reactivex.functions.Consumer;

class AddGroupErrorHandler implements Consumer<Throwable> {

    final ImGroupCoreImpl owner;

    AddGroupErrorHandler(ImGroupCoreImpl imGroupCoreImpl) {
        this.owner = imGroupCoreImpl;
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        MLog.warn("ImGroupCoreImpl", "addGroupOrFolder failed.", throwable);
    }
}
