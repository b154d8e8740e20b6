/*
 * Task-tagged reply whose uids are copied into a HashSet, which drops duplicates, then wrapped in
 * the ImmutableSet that getUidSet returns.
 */
package com.garvato.business.im.sdkwrapper;

import com.yy.mobile.model.collection.ImmutableSet;

import java.util.Collection;
import java.util.HashSet;

final class CheckBlacklistEvent extends TaskEvent {
    private final ImmutableSet<Long> uidSet;

    CheckBlacklistEvent(int taskId, Collection<Long> uidCollection) {
        super(taskId);
        this.uidSet = new ImmutableSet<>(new HashSet<>(uidCollection), true);
    }

    public ImmutableSet<Long> getUidSet() {
        return uidSet;
    }
}
