/*
 * Handles a failed blacklist lookup by logging a warning and still sending the onIsInBlackListRes
 * event, so listeners waiting on this requestId get a reply. The failure is reported as not
 * blacklisted (false), with the same 200 code the success handler uses.
 */
package com.garvato.business.im;

import com.yy.mobile.util.log.MLog;
import com.garvato.business.blackList.IImBlackListClient;

import io.reactivex.functions.Consumer;

/**
 * 黑名单查询错误处理器
 */
class BlacklistCheckErrorHandler implements Consumer<Throwable> {

    final BlackListCoreImpl blacklistCore;
    final int requestId;
    final long targetUid;

    BlacklistCheckErrorHandler(BlackListCoreImpl blacklistCore, int requestId, long targetUid) {
        this.blacklistCore = blacklistCore;
        this.requestId = requestId;
        this.targetUid = targetUid;
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        MLog.warn("ImBlackListCoreImpl", "checkBlacklist failed.", throwable);
        blacklistCore.notifyCoreEvent(IImBlackListClient.class, "onIsInBlackListRes", 200, requestId, targetUid, false);
    }
}
