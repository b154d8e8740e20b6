package com.garvato.business.im;

import com.garvato.common.core.CoreManager;

import io.reactivex.functions.Consumer;

/**
 * Once the read state is stored, has the db core recount the group's unread messages for the
 * current user, as ReadStateConsumer does; the emitted integer is ignored.
 */
class UpdateSeqConsumer implements Consumer<Integer> {
    final ImGroupMsgCoreImpl owner;
    final int type;
    final Integer value;

    UpdateSeqConsumer(ImGroupMsgCoreImpl owner, int type, Integer value) {
        this.owner = owner;
        this.type = type;
        this.value = value;
    }

    @Override
    public void accept(Integer integer) throws Exception {
        owner.dbCore.queryCountOfGroupUnreadMsg(type, value.intValue(), CoreManager.getAuthCore().getUserId());
    }
}
