/*
 * After a read-state update emits its count, asks the owner's dbCore for the unread message count
 * of the stored group and folder ids for the logged-in user. The emitted count itself is ignored.
 */
package com.garvato.business.im;

import com.garvato.common.core.CoreManager;

import io.reactivex.functions.Consumer;

class ReadStateConsumer implements Consumer<Integer> {
    final ImGroupMsgCoreImpl owner;
    final int gid;
    final int fid;

    ReadStateConsumer(ImGroupMsgCoreImpl owner, int gid, int fid) {
        this.owner = owner;
        this.gid = gid;
        this.fid = fid;
    }

    @Override
    public void accept(Integer count) throws Exception {
        owner.dbCore.queryCountOfGroupUnreadMsg(gid, fid, CoreManager.getAuthCore().getUserId());
    }
}
