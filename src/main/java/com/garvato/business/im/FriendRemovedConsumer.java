/*
 * Handles a friend-removal status event. If the event's id is currently a friend, it starts the
 * friend's database deletion and then removes the buddy locally through ImFriendCoreImpl, passing
 * along the event's count. Otherwise it only logs the check.
 */
package com.garvato.business.im;

import com.yy.mobile.util.log.MLog;
import com.garvato.business.im.event.StatusEventArgs;

import io.reactivex.functions.Consumer;
import io.reactivex.internal.functions.Functions;

/**
 * 如果当前是好友,则删除好友
 */
class FriendRemovedConsumer implements Consumer<StatusEventArgs> {
    final ImFriendCoreImpl friendCore;

    FriendRemovedConsumer(ImFriendCoreImpl friendCore) {
        this.friendCore = friendCore;
    }

    @Override
    public void accept(StatusEventArgs eventArgs) throws Exception {
        MLog.info("ImFriendCoreImpl", "deleteFriend accept FriendRemovedEventArgs. isFriend:" + friendCore.isFriend(eventArgs.getId()));
        if (friendCore.isFriend(eventArgs.getId())) {
            // A successful delete is ignored. A failure goes to DelFriendErrorConsumer, which is
            // given this consumer.
            friendCore.dbCore.deleteFriend(eventArgs.getId()).subscribe(Functions.emptyConsumer(), new DelFriendErrorConsumer(FriendRemovedConsumer.this));

            friendCore.removeBuddyLocally(eventArgs.getId(), eventArgs.getCount());
        }
    }
}
