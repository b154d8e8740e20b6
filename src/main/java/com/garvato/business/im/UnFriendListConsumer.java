/*
 * Handles non-friend rows loaded from the database and forwards them to the owner's
 * notifyUnFriendList, capped at 1000 entries. An empty list sends nothing.
 */
package com.garvato.business.im;

import com.yy.mobile.util.FP;
import com.yy.mobile.util.log.MLog;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

class UnFriendListConsumer implements Consumer<List<ImFriendInfo>> {
    final ImFriendCoreImpl owner;

    UnFriendListConsumer(ImFriendCoreImpl owner) {
        this.owner = owner;
    }

    @Override
    public void accept(List<ImFriendInfo> unFriendList) throws Exception {
        MLog.info("ImFriendCoreImpl", "getUnFriendListFromDB#onSuccess");
        List<ImFriendInfo> updateUnFriends = new ArrayList();
        for (ImFriendInfo info : unFriendList) {
            updateUnFriends.add(info);
        }
        // For example, 1500 rows send a view of the first 1000. subList is backed by the original
        // list, so later changes to that list show through it.
        if (unFriendList.size() > 1000) {
            owner.notifyUnFriendList(unFriendList.subList(0, 1000), null);
        } else if (updateUnFriends.size() > 0) {
            owner.notifyUnFriendList(unFriendList, null);
        }
        MLog.info("ImFriendCoreImpl", "onRequestUnFriendList size = " + FP.size(unFriendList) + ", update size = " + FP.size(updateUnFriends));
    }
}
