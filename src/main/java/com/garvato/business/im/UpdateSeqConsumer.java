package com.garvato.business.im;

import com.garvato.common.core.CoreManager;

import io.reactivex.functions.Consumer;

/**
 * Once the read state is stored, has the db core recount the group's unread messages for the
 * current user, as ReadStateConsumer does; the emitted integer is ignored.
 */
class UpdateSeqConsumer implements Consumer<Integer> {
    final ImGroupMsgCoreImpl owner;
    final int gid;
    final Integer fid;

    UpdateSeqConsumer(ImGroupMsgCoreImpl owner, int gid, Integer fid) {
        this.owner = owner;
        this.gid = gid;
        this.fid = fid;
    }

    @Override
    public void accept(Integer integer) throws Exception {
        owner.dbCore.queryCountOfGroupUnreadMsg(gid, fid.intValue(), CoreManager.getAuthCore().getUserId());
    }
}
