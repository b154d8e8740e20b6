/*
 * Error handler that discards any Throwable. accept is empty, so a failure in its stream is
 * neither logged nor rethrown.
 */
package com.garvato.business.im;

import io.reactivex.functions.Consumer;

class GroupMsgIgnoreErrorConsumer
        implements Consumer<Throwable> {
    final ImGroupMsgCoreImpl groupMsgListener;

    GroupMsgIgnoreErrorConsumer(ImGroupMsgCoreImpl groupmsgcallback) {
        groupMsgListener = groupmsgcallback;
    }

    @Override
    public void accept(Throwable throwable)
            throws Exception {
    }
}
