/*
 * Single-row group info upsert. It puts the info into the DbResult and then checks by folderId
 * whether a row already exists. An existing row gets a column-wise update, while a missing one is
 * inserted with createOrUpdate. Unlike GroupInfoListUpsertTask, this path leaves reserve1
 * untouched.
 */
package com.garvato.business.im;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.UpdateBuilder;
import com.yy.mobile.util.FP;
import com.garvato.common.db.DbResult;

import io.reactivex.functions.Consumer;

class GroupInfoUpsert implements Consumer<DbResult<ImGroupInfo>> {
    final ImDbHelper dbHelper;
    final ImGroupInfo groupInfo;

    GroupInfoUpsert(ImDbHelper dbHelper, ImGroupInfo imGroupInfo) {
        this.dbHelper = dbHelper;
        this.groupInfo = imGroupInfo;
    }

    @Override
    public void accept(DbResult<ImGroupInfo> t) throws Exception {
        t.data = this.groupInfo;
        Dao<ImGroupInfo, Long> groupInfoDao = this.dbHelper.getDao(ImGroupInfo.class);
        if (((ImGroupInfo) groupInfoDao.queryForId(this.groupInfo.folderId)) != null) {
            UpdateBuilder<ImGroupInfo, Long> updateBuilder = groupInfoDao.updateBuilder();
            // The name and logo URL are written only when they are non-empty, so a partial object
            // cannot blank them. logoIndex, authMode and msgRcvMode are written every time.
            if (!FP.empty(this.groupInfo.groupName)) {
                updateBuilder.updateColumnValue("groupName", this.groupInfo.groupName);
            }
            if (!FP.empty(this.groupInfo.logoUrl)) {
                updateBuilder.updateColumnValue("logoUrl", this.groupInfo.logoUrl);
            }
            updateBuilder.updateColumnValue("logoIndex", Integer.valueOf(this.groupInfo.logoIndex));
            updateBuilder.updateColumnValue("authMode", this.groupInfo.authMode);
            updateBuilder.updateColumnValue("msgRcvMode", this.groupInfo.msgRcvMode);
            // idEq restricts the update to this folderId row.
            updateBuilder.where().idEq(Long.valueOf(this.groupInfo.folderId));
            groupInfoDao.update(updateBuilder.prepare());
            // Returning here keeps the existing-row path from also running createOrUpdate, which
            // would overwrite the name and logo that were just kept.
            return;
        }
        groupInfoDao.createOrUpdate(this.groupInfo);
    }
}
