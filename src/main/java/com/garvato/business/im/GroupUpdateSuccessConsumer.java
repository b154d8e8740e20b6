package com.garvato.business.im;

import com.garvato.common.core.CoreManager;

import io.reactivex.functions.Consumer;

/**
 * After a group update succeeds, it clears that group's messages for the current user, using
 * status as the bound passed to queryCountOfGroupUnreadMsg.
 */
class GroupUpdateSuccessConsumer implements Consumer<Integer> {
    final ImGroupMsgCoreImpl callback;
    final int gid;
    final int status;

    GroupUpdateSuccessConsumer(ImGroupMsgCoreImpl callback, int gid, int status) {
        this.callback = callback;
        this.gid = gid;
        this.status = status;
    }

    @Override
    public void accept(Integer integer) throws Exception {
        // The int gid and status are widened when passed to queryCountOfGroupUnreadMsg.
        this.callback.dbCore.queryCountOfGroupUnreadMsg(this.gid, this.status, CoreManager.getAuthCore().getUserId());
    }
}
