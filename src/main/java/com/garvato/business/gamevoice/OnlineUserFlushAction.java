/*
 * Action that asks the owner to prune its total-count observers when run.
 */
package com.garvato.business.gamevoice;

import io.reactivex.functions.Action;

class OnlineUserFlushAction implements Action {
    final OnlineUserCoreImpl owner;

    OnlineUserFlushAction(OnlineUserCoreImpl impl) {
        this.owner = impl;
    }

    @Override
    public void run() throws Exception {
        this.owner.pruneTotalNumObservers();
    }
}
