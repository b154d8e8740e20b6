/*
 * Handles a friend-removed status event. A current friend is deleted from the database, with the
 * result handled by DeleteFriendConsumer or DelFriendErrorHandler. Anyone else produces an
 * immediate onDeleteFriendNotify.
 */
package com.garvato.business.im;

import com.yy.mobile.util.log.MLog;
import com.garvato.business.im.event.StatusEventArgs;

import io.reactivex.functions.Consumer;

class FriendRemovedHandler implements Consumer<StatusEventArgs> {
    final ImFriendCoreImpl friendCore;

    FriendRemovedHandler(final ImFriendCoreImpl friendCore) {
        this.friendCore = friendCore;
    }

    @Override
    public void accept(StatusEventArgs args) throws Exception {
        MLog.info("ImFriendCoreImpl", "deleteFriend accept FriendRemovedEventArgs. isFriend:" + friendCore.isFriend(args.getId()));
        // isFriend is evaluated again here after the log call, so both reads see the friend list
        // as it is at that moment.
        if(friendCore.isFriend(args.getId())) {
            friendCore.dbCore.deleteFriend(args.getId())
                    .subscribe(new DeleteFriendConsumer(this, args), new DelFriendErrorHandler(this));
        } else {
            // The third event argument is null on this path because no database row was touched.
            this.friendCore.notifyCoreEvent(IImFriendClient.class, "onDeleteFriendNotify", args.isEnabled(), args.getId(), null);
        }
    }
}
