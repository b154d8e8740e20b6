/*
 * Logs a failure to save the highest 1v1 message sequence as an error, passing the throwable and
 * an empty format-argument array.
 */
package com.garvato.business.im;

import com.yy.mobile.util.log.MLog;

import io.reactivex.functions.Consumer;

class Save1v1MaxSeqErrorHandler implements Consumer<Throwable> {
    final Im1v1CoreImpl owner;

    Save1v1MaxSeqErrorHandler(Im1v1CoreImpl owner) {
        this.owner = owner;
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        MLog.error("Im1v1CoreImpl", "save1v1MsgMaxSeq failed.", throwable, new Object[0]);
    }
}
