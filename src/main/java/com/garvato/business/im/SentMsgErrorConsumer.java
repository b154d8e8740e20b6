/*
 * Error handler for updating a sent one-to-one message: it logs the receiver uid, seqId and both
 * global sequence ids at error level together with the throwable.
 */
package com.garvato.business.im;

import com.yy.mobile.util.log.MLog;

import io.reactivex.functions.Consumer;

class SentMsgErrorConsumer implements Consumer<Throwable> {
    final Im1v1CoreImpl callback;
    final long receiverUid;
    final long seqId;
    final long globSeqId;
    final long globSeqIdEx;

    SentMsgErrorConsumer(Im1v1CoreImpl callback, long receiverUid, long seqId, long globSeqId, long globSeqIdEx) {
        this.callback = callback;
        this.receiverUid = receiverUid;
        this.seqId = seqId;
        this.globSeqId = globSeqId;
        this.globSeqIdEx = globSeqIdEx;
    }

    @Override
    public void accept(Throwable error) throws Exception {
        // The four ids are boxed to fill the %d placeholders, and the throwable follows as the
        // final vararg.
        MLog.error("Im1v1CoreImpl", "updateSentMsg failed. receiverUid: %d, seqId: %d, globSeqId: %d, globSeqIdEx: %d", Long.valueOf(this.receiverUid), Long.valueOf(this.seqId), Long.valueOf(this.globSeqId), Long.valueOf(this.globSeqIdEx), error);
    }
}
