/*
 * Creates or updates the friend's row in the ImFriendInfo table. The result's data is set to the
 * friend info before the write, so it is already filled if the write throws.
 */
package com.garvato.business.im;

import com.garvato.common.db.DbResult;

import io.reactivex.functions.Consumer;

class SaveFriendInfoConsumer implements Consumer<DbResult<ImFriendInfo>> {
    final ImDbHelper daoManager;
    final ImFriendInfo info;

    SaveFriendInfoConsumer(ImDbHelper daoManager, ImFriendInfo info) {
        this.daoManager = daoManager;
        this.info = info;
    }

    @Override
    public void accept(DbResult<ImFriendInfo> result) throws Exception {
        result.data = info;
        daoManager.getDao(ImFriendInfo.class).createOrUpdate(info);
    }
}
