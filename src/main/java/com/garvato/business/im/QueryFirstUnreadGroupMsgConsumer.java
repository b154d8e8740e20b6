/*
 * Receives a group message result and passes it to IImGroupMsgClient listeners as
 * onQueryFirstUnreadGroupMsg. The group id and since-sequence captured at construction are sent
 * along with it.
 */
package com.garvato.business.im;

import io.reactivex.functions.Consumer;

class QueryFirstUnreadGroupMsgConsumer implements Consumer<ImGroupMsgInfo> {
    final ImGroupMsgCoreImpl groupCore;
    final long groupId;
    final long sinceSeq;

    QueryFirstUnreadGroupMsgConsumer(ImGroupMsgCoreImpl groupCore, long groupId, long sinceSeq) {
        this.groupCore = groupCore;
        this.groupId = groupId;
        this.sinceSeq = sinceSeq;
    }

    @Override
    public void accept(ImGroupMsgInfo firstMsg) throws Exception {
        groupCore.notifyCoreEvent(IImGroupMsgClient.class, "onQueryFirstUnreadGroupMsg",
                (Long) groupId, sinceSeq, firstMsg);
    }
}
