/*
 * Action that asks the owner to prune its online-count observers when run.
 */
package com.garvato.business.gamevoice;

import io.reactivex.functions.Action;

class OnlineUserSyncAction implements Action {
    final OnlineUserCoreImpl owner;

    OnlineUserSyncAction(OnlineUserCoreImpl impl) {
        this.owner = impl;
    }

    @Override
    public void run() throws Exception {
        this.owner.pruneOnlineNumObservers();
    }
}
