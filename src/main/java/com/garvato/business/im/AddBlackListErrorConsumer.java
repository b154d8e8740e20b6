package com.garvato.business.im;

import com.garvato.business.blackList.IImBlackListClient;
import com.yy.mobile.util.log.MLog;

import io.reactivex.functions.Consumer;

/**
 * Adding a user to the blacklist failed: logs it and tells clients the uid with result code -200.
 */
class AddBlackListErrorConsumer implements Consumer<Throwable> {
    final BlackListCoreImpl core;
    final long uid;

    AddBlackListErrorConsumer(BlackListCoreImpl core, long uid) {
        this.core = core;
        this.uid = uid;
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        MLog.warn("ImBlackListCoreImpl", "addToBlackList onError " + throwable);
        core.notifyCoreEvent(IImBlackListClient.class, "onMoveBuddyToBackListNotify", uid, -200);
    }
}
