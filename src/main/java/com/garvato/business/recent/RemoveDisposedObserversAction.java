/*
 * Dispose hook attached by observeVisitChannelList; when any observer disposes, it prunes every
 * null or disposed emitter from the shared list.
 */
package com.garvato.business.recent;

import io.reactivex.functions.Action;

class RemoveDisposedObserversAction implements Action {

    final RecentVisitCoreImpl visitCore;

    RemoveDisposedObserversAction(RecentVisitCoreImpl recentChannelCore) {
        this.visitCore = recentChannelCore;
    }

    @Override
    public void run() throws Exception {
        this.visitCore.removeDisposedObservers();
    }
}
