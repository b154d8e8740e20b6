/*
 * Hands a received friend list straight to the owner's updateFriends, with null as the second
 * argument.
 */
package com.garvato.business.im;

import io.reactivex.functions.Consumer;

import java.util.List;

class FriendListConsumer implements Consumer<List<ImFriendInfo>> {
    final ImFriendCoreImpl owner;

    FriendListConsumer(ImFriendCoreImpl owner) {
        this.owner = owner;
    }

    @Override
    public void accept(List<ImFriendInfo> friends) throws Exception {
        owner.updateFriends(friends, null);
    }
}
