/*
 * Database step that fills the given result holder with every friend row, read through the
 * helper's ImFriendInfo DAO, so the caller can read result.data afterwards.
 */
package com.garvato.business.im;

import com.garvato.common.db.DbResult;

import io.reactivex.functions.Consumer;

import java.util.List;

class AllFriendsLoader implements Consumer<DbResult<List<ImFriendInfo>>> {
    final ImDbHelper dbHelper;

    AllFriendsLoader(ImDbHelper dbHelper) {
        this.dbHelper = dbHelper;
    }

    @Override
    public void accept(DbResult<List<ImFriendInfo>> result) throws Exception {
        result.data = this.dbHelper.getDao(ImFriendInfo.class).queryForAll();
    }
}
