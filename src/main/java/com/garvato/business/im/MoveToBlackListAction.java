package com.garvato.business.im;

import com.garvato.business.blackList.IImBlackListClient;

import io.reactivex.functions.Consumer;

/**
 * On success of adding a user to the blacklist, tells clients the uid with result code 200.
 */
class MoveToBlackListAction implements Consumer<Long> {
    final BlackListCoreImpl core;

    MoveToBlackListAction(BlackListCoreImpl core) {
        this.core = core;
    }

    @Override
    public void accept(Long uid) throws Exception {
        core.notifyCoreEvent(IImBlackListClient.class, "onMoveBuddyToBackListNotify", uid, 200);
    }
}
