/*
 * On a successful Integer result, calls the manager's updateCache with null as the first argument
 * and the pending uid list as the second. It then removes the held ornaments from the cache;
 * nothing happens on error beyond what RetryObserver does.
 */
package com.garvato.business.user.ornament;

import java.util.ArrayList;
import java.util.List;

import app.retry.RetryObserver;

class OrnamentSaveObserver extends RetryObserver<Integer> {
    final AvatarOrnamentManagerImpl manager;
    final List pendingUids;
    final ArrayList ornaments;

    OrnamentSaveObserver(AvatarOrnamentManagerImpl manager, List pendingUids, ArrayList ornaments) {
        this.manager = manager;
        this.pendingUids = pendingUids;
        this.ornaments = ornaments;
    }
    @Override
    public void onSuccess(Integer integer) {
        super.onSuccess(integer);
        manager.updateCache(null, pendingUids);
        manager.removeFromCache(ornaments);
    }
}
