/*
 * Task-tagged reply that keeps the list of uids it is given, without copying it.
 */
package com.garvato.business.im.sdkwrapper;

import java.util.List;

final class QueryBlacklistEvent extends TaskEvent {
    private final List<Long> uids;

    QueryBlacklistEvent(int taskId, List<Long> uids) {
        super(taskId);
        this.uids = uids;
    }

    List<Long> getUids() {
        return uids;
    }
}
