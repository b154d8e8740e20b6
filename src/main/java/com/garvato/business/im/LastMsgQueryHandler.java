/*
 * Success consumer for the last-not-deleted 1v1 message query in ImDbHelper. It reports the result
 * for buddyId and then starts a message count for that buddy and the logged-in user.
 */
package com.garvato.business.im;

import com.yy.mobile.util.log.MLog;
import com.yy.utils.optional.Optional;
import com.garvato.common.core.CoreManager;

import io.reactivex.functions.Consumer;
import io.reactivex.internal.functions.Functions;

class LastMsgQueryHandler implements Consumer<Optional<Im1v1MsgInfo>> {

    final ImDbHelper owner;
    final long buddyId;

    LastMsgQueryHandler(ImDbHelper imDbHelper, long buddyId) {
        this.owner = imDbHelper;
        this.buddyId = buddyId;
    }

    @Override
    public void accept(Optional<Im1v1MsgInfo> optional) throws Exception {
        MLog.verbose("ImDb", "queryLastNotDelete1v1Msg success notify. buddyId = " + this.buddyId);
        // A present message is announced as the latest; an absent one sends a success event with a null message.
        if (optional.isPresent()) {
            this.owner.notifyLatestMsg(this.buddyId, optional.get());
        } else {
            this.owner.notifyCoreEvent(IImDbClient.class, "onQueryLastestNotDelete1v1Msg", true, Long.valueOf(this.buddyId), null);
        }
        // Runs in both branches. The count's value is discarded, and a failure is only logged by
        // UnreadCountErrorHandler.
        this.owner.countMsgsSince(this.buddyId, CoreManager.getAuthCore().getUserId()).subscribe(Functions.emptyConsumer(), new UnreadCountErrorHandler(this));
    }
}
