/*
 * Prunes the owner's pending emitters for one user id, dropping null entries and disposed ones. It
 * holds the lock on the shared uidEmitters map so it cannot interleave with other code
 * synchronized on that map.
 */
package com.garvato.business.user;

import io.reactivex.functions.Action;
import io.reactivex.MaybeEmitter;

import java.util.List;

class ClearDisposedObserversAction implements Action {
    final UserCoreImpl owner;
    final long userId;

    ClearDisposedObserversAction(UserCoreImpl owner, long userId) {
        this.owner = owner;
        this.userId = userId;
    }

    @Override
    public void run() throws Exception {
        synchronized (owner.uidEmitters) {
            List list = owner.uidEmitters.get(userId);
            if (list != null) {
                // Iterates backwards so removing index i does not shift entries still to be
                // visited; with three entries, removing index 2 leaves indices 0 and 1 in place.
                for (int i = list.size() - 1; i >= 0; i--) {
                    if (list.get(i) == null || ((MaybeEmitter) list.get(i)).isDisposed()) {
                        list.remove(i);
                    }
                }
            }
        }
    }
}
