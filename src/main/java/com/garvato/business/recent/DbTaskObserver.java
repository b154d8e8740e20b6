/*
 * Bridges a DbTask to an RxJava Maybe: execute runs the wrapped action against the task's
 * inherited result holder, and the task's success and error callbacks are forwarded to the
 * emitter, with errors wrapped in DbCoreException.
 */
package com.garvato.business.recent;

import com.yy.mobile.util.RxUtils;
import com.garvato.business.im.IImDbCore;
import com.garvato.common.core.CoreError;
import com.garvato.common.db.DbTask;

class DbTaskObserver extends DbTask {

    final DbTaskOnSubscribe owner;
    final io.reactivex.MaybeEmitter emitter;

    DbTaskObserver(DbTaskOnSubscribe dbTaskOnSubscribe, io.reactivex.MaybeEmitter emitter) {
        this.owner = dbTaskOnSubscribe;
        this.emitter = emitter;
    }

    @Override
    public void execute() throws Exception {
        owner.action.accept(result);
    }

    @Override
    public void onSuccess(Object t) {
        RxUtils.emitSuccess(emitter, t);
    }

    @Override
    public void onError(CoreError error) {
        RxUtils.emitOnError(emitter, new IImDbCore.DbCoreException(error));
    }
}
