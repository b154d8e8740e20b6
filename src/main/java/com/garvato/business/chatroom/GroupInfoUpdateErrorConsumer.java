/*
 * Error consumer for a group info update: it writes a warn-level log line with the throwable under
 * the FetchGroupListHandler tag and does not pass the error on.
 */
package com.garvato.business.chatroom;

import com.yy.mobile.util.log.MLog;

import io.reactivex.functions.Consumer;

class GroupInfoUpdateErrorConsumer implements Consumer<Throwable> {

    final FetchGroupListHandler handler;

    GroupInfoUpdateErrorConsumer(FetchGroupListHandler handler) {
        this.handler = handler;
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        MLog.warn("FetchGroupListHandler", "updateGroupInfoList failed.", throwable);
    }
}
