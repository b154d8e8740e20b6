package com.garvato.business.im;

import io.reactivex.functions.Action;

/**
 * Runs when every batch of base user info has arrived; asks for the remark list when the fetch
 * was started for the friend list.
 */
class ImStateResetAction implements Action {

    final ImFriendCoreImpl owner;
    final boolean requestRemarkList;

    ImStateResetAction(ImFriendCoreImpl owner, boolean requestRemarkList) {
        this.owner = owner;
        this.requestRemarkList = requestRemarkList;
    }

    @Override
    public void run() throws Exception {
        if (requestRemarkList) {
            owner.requestRemarkList();
        }
    }
}
