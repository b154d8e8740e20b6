/*
 * Passes a status event only when its id equals the buddy uid fixed at construction, so one
 * request's stream ignores status changes for other buddies.
 */
package com.garvato.business.im.sdkwrapper;

import com.garvato.business.im.event.StatusEventArgs;

import io.reactivex.functions.Predicate;

class BuddyEventUidFilter implements Predicate<StatusEventArgs> {
    final ProtocolProcessor processor;
    final long buddyUid;

    BuddyEventUidFilter(ProtocolProcessor processor, long buddyUid) {
        this.processor = processor;
        this.buddyUid = buddyUid;
    }

    @Override
    public boolean test(StatusEventArgs statusEventArgs) throws Exception {
        return statusEventArgs.getId() == this.buddyUid;
    }
}
