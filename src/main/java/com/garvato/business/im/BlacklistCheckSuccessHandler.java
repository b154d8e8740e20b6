/*
 * Forwards the outcome of a blacklist lookup to listeners through the onIsInBlackListRes event.
 * The event is tagged with the requestId and targetUid captured at construction, so a caller can
 * match the reply to its request.
 */
package com.garvato.business.im;

import com.garvato.business.blackList.IImBlackListClient;

import io.reactivex.functions.Consumer;

/**
 * 黑名单查询成功处理器
 */
class BlacklistCheckSuccessHandler implements Consumer<Boolean> {

    final BlackListCoreImpl blacklistCore;
    final int requestId;
    final long targetUid;

    BlacklistCheckSuccessHandler(BlackListCoreImpl blacklistCore, int requestId, long targetUid) {
        this.blacklistCore = blacklistCore;
        this.requestId = requestId;
        this.targetUid = targetUid;
    }

    @Override
    public void accept(Boolean result) throws Exception {
        blacklistCore.notifyCoreEvent(IImBlackListClient.class, "onIsInBlackListRes", 200, requestId, targetUid, result);
    }
}
