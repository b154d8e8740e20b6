/*
 * Error handler for group message streams that drops every throwable, with no log entry and no
 * rethrow.
 */
package com.garvato.business.im;

import io.reactivex.functions.Consumer;

class ImSilentErrorConsumer implements Consumer<Throwable> {
    final ImGroupMsgCoreImpl callback;

    ImSilentErrorConsumer(ImGroupMsgCoreImpl callback) {
        this.callback = callback;
    }

    @Override
    public void accept(Throwable error) throws Exception {
    }
}
