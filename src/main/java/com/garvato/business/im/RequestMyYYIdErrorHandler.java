/*
 * Logs a failed own-id request as an error using only the throwable's message, so no stack trace
 * is recorded.
 */
package com.garvato.business.im;

import com.yy.mobile.util.log.MLog;

import io.reactivex.functions.Consumer;

class RequestMyYYIdErrorHandler implements Consumer<Throwable> {
    final Im1v1CoreImpl owner;

    RequestMyYYIdErrorHandler(Im1v1CoreImpl owner) {
        this.owner = owner;
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        MLog.error("Im1v1CoreImpl", "requestMyYYId failed." + throwable.getMessage());
    }
}
