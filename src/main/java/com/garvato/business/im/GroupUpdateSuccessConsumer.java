package com.garvato.business.im;

import com.garvato.common.core.CoreManager;

import io.reactivex.functions.Consumer;

/**
 * After a group update succeeds, has the db core recount the folder's unread messages for the
 * current user.
 */
class GroupUpdateSuccessConsumer implements Consumer<Integer> {
    final ImGroupMsgCoreImpl callback;
    final int gid;
    final int fid;

    GroupUpdateSuccessConsumer(ImGroupMsgCoreImpl callback, int gid, int fid) {
        this.callback = callback;
        this.gid = gid;
        this.fid = fid;
    }

    @Override
    public void accept(Integer integer) throws Exception {
        // The int gid and fid are widened when passed to queryCountOfGroupUnreadMsg.
        this.callback.dbCore.queryCountOfGroupUnreadMsg(this.gid, this.fid, CoreManager.getAuthCore().getUserId());
    }
}
