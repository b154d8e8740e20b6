package com.garvato.business.im;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.UpdateBuilder;
import com.yy.mobile.util.FP;
import com.garvato.common.db.DbResult;

import io.reactivex.functions.Consumer;

/**
 * Publishes the group info, then updates the row if it exists or inserts it otherwise.
 */
class GroupInfoUpsert implements Consumer<DbResult<ImGroupInfo>> {
    final ImDbHelper this$0;
    final ImGroupInfo val$groupInfo;

    GroupInfoUpsert(ImDbHelper this$0, ImGroupInfo imGroupInfo) {
        this.this$0 = this$0;
        this.val$groupInfo = imGroupInfo;
    }

    @Override
    public void accept(DbResult<ImGroupInfo> t) throws Exception {
        t.data = this.val$groupInfo;
        Dao<ImGroupInfo, Long> groupInfoDao = this.this$0.getDao(ImGroupInfo.class);
        // An existing row gets a column-level update so that an empty groupName or logoUrl does
        // not erase stored values.
        if (((ImGroupInfo) groupInfoDao.queryForId(this.val$groupInfo.folderId)) != null) {
            UpdateBuilder<ImGroupInfo, Long> updateBuilder = groupInfoDao.updateBuilder();
            if (!FP.empty(this.val$groupInfo.groupName)) {
                updateBuilder.updateColumnValue("groupName", this.val$groupInfo.groupName);
            }
            if (!FP.empty(this.val$groupInfo.logoUrl)) {
                updateBuilder.updateColumnValue("logoUrl", this.val$groupInfo.logoUrl);
            }
            // Numeric fields are always overwritten, including when they are zero.
            updateBuilder.updateColumnValue("logoIndex", Integer.valueOf(this.val$groupInfo.logoIndex));
            updateBuilder.updateColumnValue("authMode", this.val$groupInfo.authMode);
            updateBuilder.updateColumnValue("msgRcvMode", this.val$groupInfo.msgRcvMode);
            updateBuilder.where().idEq(Long.valueOf(this.val$groupInfo.folderId));
            groupInfoDao.update(updateBuilder.prepare());
            return;
        }
        // When no row matches folderId, the full object is written.
        groupInfoDao.createOrUpdate(this.val$groupInfo);
    }
}
