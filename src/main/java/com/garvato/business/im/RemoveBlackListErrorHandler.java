/*
 * Error path for a batch removal from the blacklist. It logs the failure and reports
 * onImDelBlackListBatchRes to IImBlackListClient listeners with the original uid list, the request
 * sequence and result code -200.
 */
package com.garvato.business.im;

import com.yy.mobile.util.log.MLog;
import com.garvato.business.blackList.IImBlackListClient;

import io.reactivex.functions.Consumer;

import java.util.List;

/**
 * 批量移除对方到我的黑名单失败
 */
class RemoveBlackListErrorHandler implements Consumer<Throwable> {
    final  BlackListCoreImpl core;
    final List blackUids;
    final int requestSeq;

    RemoveBlackListErrorHandler(BlackListCoreImpl core, List blackUids, int requestSeq) {
        this.core = core;
        this.blackUids = blackUids;
        this.requestSeq = requestSeq;
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        MLog.warn("ImBlackListCoreImpl", "removeOutBlackList onError " + throwable);

        // requestSeq is passed back so listeners can match this failure to their request.
        core.notifyCoreEvent(IImBlackListClient.class, "onImDelBlackListBatchRes", blackUids, requestSeq, -200);
    }
}
