/*
 * Copies channel data from a list of RoleInfo entries onto the owner's friend records, then
 * announces the updated friends. For each entry it fetches or creates the friend by roleId and
 * sets channelvalueid and channelsign. After the loop it fires two IImFriendClient events with the
 * same list.
 */
package com.garvato.business.im;

import net.renvatec.RoleInfo;

import java.util.ArrayList;
import java.util.List;

class FriendChannelNotifier implements Runnable {
    final ImFriendCoreImpl owner;
    final ArrayList items;

    FriendChannelNotifier(ImFriendCoreImpl owner, ArrayList items) {
        this.owner = owner;
        this.items = items;
    }

    @Override
    public void run() {
        List friends = new ArrayList();
        int i = 0;
        while (i < items.size()) {
            ImFriendInfo friend = owner.getOrCreateFriendInfo(((RoleInfo) items.get(i)).roleId);
            // Levels 0 and -1 are both stored as channelvalueid 0; only other levels go through
            // toUnsignedLong.
            if (((RoleInfo) items.get(i)).level == 0) {
                friend.channelvalueid = 0;
            } else if (((RoleInfo) items.get(i)).level == -1) {
                friend.channelvalueid = 0;
            } else {
                friend.channelvalueid = ImFriendCoreImpl.toUnsignedLong(((RoleInfo) items.get(i)).level);
            }
            // A null name becomes an empty string, so channelsign is never null after this loop.
            if (((RoleInfo) items.get(i)).name != null) {
                friend.channelsign = ((RoleInfo) items.get(i)).name;
            } else {
                friend.channelsign = "";
            }
            friends.add(friend);
            i++;
        }
        // Both events receive the same list object and are fired in this order, friend list first,
        // channel info second.
        owner.notifyCoreEvent(IImFriendClient.class, "onRequestFriendList", new Object[]{
            friends, null
        });
        owner.notifyCoreEvent(IImFriendClient.class, "requestFriendStatusChangeChannelInfo", new Object[]{
            friends
        });
    }
}
