package com.garvato.business.im;

import com.garvato.common.core.CoreManager;

import io.reactivex.functions.Consumer;

class ReadStateConsumer implements Consumer<Integer> {
    final ImGroupMsgCoreImpl owner;
    final int msgId;
    final int seqId;

    ReadStateConsumer(ImGroupMsgCoreImpl owner, int msgId, int seqId) {
        this.owner = owner;
        this.msgId = msgId;
        this.seqId = seqId;
    }

    @Override
    public void accept(Integer count) throws Exception {
        owner.dbCore.queryCountOfGroupUnreadMsg(msgId, seqId, CoreManager.getAuthCore().getUserId());
    }
}
