package com.garvato.business.im;

import com.garvato.business.blackList.IImBlackListClient;

import io.reactivex.functions.Consumer;

import java.util.List;

/**
 * The uids were removed from the blacklist: tells clients the list and request id with result 200.
 */
class DelBlackListResultConsumer implements Consumer<List<Long>> {
    final BlackListCoreImpl core;
    final int requestSeq;

    DelBlackListResultConsumer(BlackListCoreImpl core, int requestSeq) {
        this.core = core;
        this.requestSeq = requestSeq;
    }

    @Override
    public void accept(List<Long> uids) throws Exception {
        core.notifyCoreEvent(IImBlackListClient.class, "onImDelBlackListBatchRes", uids, requestSeq, 200);
    }
}
