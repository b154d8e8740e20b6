/*
 * Database step that puts the captured group info list into the DbResult. It then writes the list
 * through the ImGroupInfo DAO by running InsertGroupInfosCallable as one batch task.
 */
package com.garvato.business.im;

import com.j256.ormlite.dao.Dao;
import com.garvato.common.db.DbResult;

import io.reactivex.functions.Consumer;

import java.util.List;

class GroupInfoListSave implements Consumer<DbResult<List<ImGroupInfo>>> {
    final ImDbHelper dbHelper;
    final List groupInfos;

    GroupInfoListSave(ImDbHelper dbHelper, List list) {
        this.dbHelper = dbHelper;
        this.groupInfos = list;
    }

    @Override
    public void accept(DbResult<List<ImGroupInfo>> t) throws Exception {
        t.data = this.groupInfos;
        Dao<ImGroupInfo, Long> groupInfoDao = this.dbHelper.getDao(ImGroupInfo.class);
        groupInfoDao.callBatchTasks(new InsertGroupInfosCallable(this, groupInfoDao));
    }
}
