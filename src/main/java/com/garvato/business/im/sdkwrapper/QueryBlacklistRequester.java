/*
 * Subscription hook for queryBlacklist: on each subscription it calls ImUserOutlet.queryBlacklist
 * with task id, offset and batch size in that order. The constructor likewise takes offset before
 * batchSize.
 */
package com.garvato.business.im.sdkwrapper;

import com.im.outlet.user.ImUserOutlet;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

class QueryBlacklistRequester implements Consumer<Disposable> {

    final ProtocolProcessor processor;
    final int taskId;
    final int offset;
    final int batchSize;

    QueryBlacklistRequester(ProtocolProcessor processor, int taskId, int offset, int batchSize) {
        this.processor = processor;
        this.taskId = taskId;
        this.offset = offset;
        this.batchSize = batchSize;
    }

    @Override
    public void accept(Disposable disposable) throws Exception {
        ImUserOutlet.queryBlacklist(taskId, offset, batchSize);
    }
}
