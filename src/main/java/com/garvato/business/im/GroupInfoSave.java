package com.garvato.business.im;

import com.j256.ormlite.dao.Dao;
import com.garvato.common.db.DbResult;

import io.reactivex.functions.Consumer;

/**
 * Publishes the group info as the result and then writes it with createOrUpdate, keyed by id.
 */
class GroupInfoSave implements Consumer<DbResult<ImGroupInfo>> {
    final ImDbHelper this$0;
    final ImGroupInfo val$groupInfo;

    GroupInfoSave(ImDbHelper this$0, ImGroupInfo imGroupInfo) {
        this.this$0 = this$0;
        this.val$groupInfo = imGroupInfo;
    }

    @Override
    public void accept(DbResult<ImGroupInfo> t) throws Exception {
        t.data = this.val$groupInfo;
        Dao<ImGroupInfo, Long> groupInfoDao = this.this$0.getDao(ImGroupInfo.class);
        groupInfoDao.createOrUpdate(this.val$groupInfo);
    }
}
