/*
 * Database step that puts the captured group info into the DbResult. It writes the info with
 * createOrUpdate on the ImGroupInfo DAO, which inserts a new row or replaces every column of an
 * existing one.
 */
package com.garvato.business.im;

import com.j256.ormlite.dao.Dao;
import com.garvato.common.db.DbResult;

import io.reactivex.functions.Consumer;

class GroupInfoSave implements Consumer<DbResult<ImGroupInfo>> {
    final ImDbHelper dbHelper;
    final ImGroupInfo groupInfo;

    GroupInfoSave(ImDbHelper dbHelper, ImGroupInfo imGroupInfo) {
        this.dbHelper = dbHelper;
        this.groupInfo = imGroupInfo;
    }

    @Override
    public void accept(DbResult<ImGroupInfo> t) throws Exception {
        t.data = this.groupInfo;
        Dao<ImGroupInfo, Long> groupInfoDao = this.dbHelper.getDao(ImGroupInfo.class);
        groupInfoDao.createOrUpdate(this.groupInfo);
    }
}
