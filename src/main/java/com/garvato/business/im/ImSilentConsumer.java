/*
 * Error handler for group message streams that ignores the throwable entirely: nothing is logged
 * and nothing is rethrown.
 */
package com.garvato.business.im;

import io.reactivex.functions.Consumer;

class ImSilentConsumer implements Consumer<Throwable> {
    final ImGroupMsgCoreImpl callback;

    ImSilentConsumer(ImGroupMsgCoreImpl callback) {
        this.callback = callback;
    }

    @Override
    public void accept(Throwable error) throws Exception {
    }
}
