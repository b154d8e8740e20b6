/*
 * Error handler that logs a throwable as a warning under the Im1v1CoreImpl tag, with an empty
 * message, and changes no state.
 */
package com.garvato.business.im;

import com.yy.mobile.util.log.MLog;

import io.reactivex.functions.Consumer;

class QueryErrorLogConsumer
        implements Consumer<Throwable> {
    final Im1v1CoreImpl im1v1Core;

    QueryErrorLogConsumer(Im1v1CoreImpl im1v1coreimpl) {
        im1v1Core = im1v1coreimpl;
    }

    @Override
    public void accept(Throwable throwable)
            throws Exception {
        MLog.warn("Im1v1CoreImpl", "", throwable);
    }
}
