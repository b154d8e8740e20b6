/*
 * Error handler for updating a group message after a send response. It logs the throwable at error
 * level under the ImGroupMsgCoreImpl tag and changes no stored message.
 */
package com.garvato.business.im;

import com.yy.mobile.util.log.MLog;

import io.reactivex.functions.Consumer;

class UpdateGroupMsgOnSendErrorConsumer
        implements Consumer<Throwable> {
    final ImGroupMsgCoreImpl groupMsgListener;

    UpdateGroupMsgOnSendErrorConsumer(ImGroupMsgCoreImpl groupmsgcallback) {
        groupMsgListener = groupmsgcallback;
    }

    @Override
    public void accept(Throwable throwable)
            throws Exception {
        MLog.error("ImGroupMsgCoreImpl", "updateGroupMsgOnSendRes error", throwable, new Object[0]);
    }
}
