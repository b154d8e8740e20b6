package com.garvato.business.im;

import com.garvato.common.core.CoreManager;

import io.reactivex.functions.Consumer;

/**
 * Stores the captured value as the sequence for the given type and current user, ignoring the
 * emitted integer.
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
        owner.seqManager.updateSeq(type, value.intValue(), CoreManager.getAuthCore().getUserId());
    }
}
