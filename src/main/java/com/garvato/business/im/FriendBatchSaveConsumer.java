/*
 * Runs one step of saving a friend list. It puts the list into the DbResult, then passes a
 * SaveFriendsCallable to callBatchTasks on the DAO for ImFriendInfo.
 */
package com.garvato.business.im;

import com.j256.ormlite.dao.Dao;
import com.garvato.common.db.DbResult;

import io.reactivex.functions.Consumer;

import java.util.List;

/**
 * 好友批量保存消费者
 */
class FriendBatchSaveConsumer implements Consumer<DbResult<List<ImFriendInfo>>> {

    final ImDbHelper dbHelper;
    final List friends;

    FriendBatchSaveConsumer(ImDbHelper dbHelper, List friends) {
        this.dbHelper = dbHelper;
        this.friends = friends;
    }

    @Override
    public void accept(DbResult<List<ImFriendInfo>> result) throws Exception {
        // This is set before the database work, so the result already holds the list when
        // callBatchTasks runs.
        result.data = friends;

        Dao dao = dbHelper.getDao(ImFriendInfo.class);
        // 批量写入好友
        dao.callBatchTasks(new SaveFriendsCallable(this, dao));
    }
}
