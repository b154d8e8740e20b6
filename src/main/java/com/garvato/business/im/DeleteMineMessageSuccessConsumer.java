/*
 * After a successful delete, notifies IMineMessageClient listeners through onDeleteMineMessage
 * with code 0 and the sequence id; the deleted-row count it receives is not passed on.
 */
package com.garvato.business.im;

import io.reactivex.functions.Consumer;

class DeleteMineMessageSuccessConsumer implements Consumer<Integer> {
    final ImMyMessageCoreImpl owner;
    final long seqId;

    DeleteMineMessageSuccessConsumer(ImMyMessageCoreImpl owner, long seqId) {
        this.owner = owner;
        this.seqId = seqId;
    }

    @Override
    public void accept(Integer count) throws Exception {
        owner.notifyCoreEvent(IMineMessageClient.class, "onDeleteMineMessage", Integer.valueOf(0), Long.valueOf(seqId));
    }
}
