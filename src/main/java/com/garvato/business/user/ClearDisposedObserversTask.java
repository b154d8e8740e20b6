/*
 * Removes null and disposed emitters from the owner's uidEmitters list for one user id,
 * synchronized on that shared map so concurrent users of the same lock see a consistent list.
 */
package com.garvato.business.user;

import io.reactivex.functions.Action;
import io.reactivex.MaybeEmitter;

import java.util.List;

class ClearDisposedObserversTask implements Action {
    final UserCoreImpl owner;
    final long userId;

    ClearDisposedObserversTask(UserCoreImpl owner, long userId) {
        this.owner = owner;
        this.userId = userId;
    }

    @Override
    public void run() throws Exception {
        synchronized (owner.uidEmitters) {
            List list = owner.uidEmitters.get(userId);
            if (list != null) {
                // Runs from the last index down because list.remove(i) shifts later elements left;
                // a forward loop would skip the element right after each removal.
                for (int i = list.size() - 1; i >= 0; i--) {
                    if (list.get(i) == null || ((MaybeEmitter) list.get(i)).isDisposed()) {
                        list.remove(i);
                    }
                }
            }
        }
    }
}
