/*
 * Error handler for saving an uploaded 1v1 image message. It logs the throwable as an error under
 * the Im1v1CoreImpl tag, so RxJava's default error path never sees it.
 */
package com.garvato.business.im;

import com.yy.mobile.util.log.MLog;

import io.reactivex.functions.Consumer;

class Save1v1ErrorConsumer implements Consumer<Throwable> {
    final ImageUploadCallback owner;

    Save1v1ErrorConsumer(ImageUploadCallback owner) {
        this.owner = owner;
    }

    @Override
    public void accept(Throwable e) throws Exception {
        MLog.error("Im1v1CoreImpl", "save1v1Msg failed.", e, new Object[0]);
    }
}
