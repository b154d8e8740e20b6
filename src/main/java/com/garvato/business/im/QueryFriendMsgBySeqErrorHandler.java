/*
 * When fetching a friend message by sequence fails, logs the error and adds a MessageKey to the
 * owner's pendingReceipts. The key is built from the fixed id 16842960 (the same one the success
 * consumer uses), the sequence key and the timestamp.
 */
package com.garvato.business.im;

import com.yy.mobile.util.log.MLog;

import io.reactivex.functions.Consumer;

class QueryFriendMsgBySeqErrorHandler implements Consumer<Throwable> {
    final Im1v1CoreImpl owner;
    final String seqIdKey;
    final long timestamp;

    QueryFriendMsgBySeqErrorHandler(Im1v1CoreImpl owner, String seqIdKey, long timestamp) {
        this.owner = owner;
        this.seqIdKey = seqIdKey;
        this.timestamp = timestamp;
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        MLog.error("Im1v1CoreImpl", "queryFriendMsgBySeqID error e = " + throwable);
        MessageKey key = new MessageKey(16842960L, seqIdKey, timestamp);
        owner.pendingReceipts.add(key);
    }
}
