/*
 * Writes each ImFriendInfo in a FriendInfoListSave's unFriends list to the database through
 * createOrUpdate, one row at a time, and returns null.
 */
package com.garvato.business.im;

import com.j256.ormlite.dao.Dao;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Callable;

class FriendBatchSaveTask implements Callable<Object> {
    final FriendInfoListSave friendList;
    final Dao dao;

    FriendBatchSaveTask(final FriendInfoListSave friendList, final Dao dao) {
        this.friendList = friendList;
        this.dao = dao;
    }

    @Override
    public Object call() throws Exception {
        // The raw cast assumes every element is an ImFriendInfo; any other element throws
        // ClassCastException part way through, leaving earlier rows already written.
        Iterator iterator = ((List<ImFriendInfo>) friendList.unFriends).iterator();

        while(iterator.hasNext()) {
            ImFriendInfo info = (ImFriendInfo)iterator.next();
            dao.createOrUpdate(info);
        }
        return null;
    }

}
