/*
 * Batch body run by GroupInfoListUpsert. For each non-null group info in its list, it looks up the
 * row by folderId. An existing row gets a column-wise update, and a missing one is written whole
 * with createOrUpdate. It returns null because callBatchTasks only needs the work to finish.
 */
package com.garvato.business.im;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.UpdateBuilder;
import com.yy.mobile.util.FP;

import java.util.List;
import java.util.concurrent.Callable;

class GroupInfoListUpsertTask implements Callable<Object> {
    final GroupInfoListUpsert listUpsert;
    final Dao groupInfoDao;

    GroupInfoListUpsertTask(GroupInfoListUpsert listUpsert, Dao dao) {
        this.listUpsert = listUpsert;
        this.groupInfoDao = dao;
    }

    @Override
    public Object call() throws Exception {
        for (ImGroupInfo groupInfo : (List<ImGroupInfo>) this.listUpsert.groupInfos) {
            // Null entries are skipped instead of failing the whole batch.
            if (groupInfo != null) {
                if (((ImGroupInfo) this.groupInfoDao.queryForId(groupInfo.folderId)) != null) {
                    UpdateBuilder<ImGroupInfo, Long> updateBuilder = this.groupInfoDao.updateBuilder();
                    // A null or empty name or logo URL leaves the stored value unchanged.
                    // logoIndex, authMode and msgRcvMode are always overwritten, even with default
                    // values.
                    if (!FP.empty(groupInfo.groupName)) {
                        updateBuilder.updateColumnValue("groupName", groupInfo.groupName);
                    }
                    if (!FP.empty(groupInfo.logoUrl)) {
                        updateBuilder.updateColumnValue("logoUrl", groupInfo.logoUrl);
                    }
                    updateBuilder.updateColumnValue("logoIndex", Integer.valueOf(groupInfo.logoIndex));
                    updateBuilder.updateColumnValue("authMode", groupInfo.authMode);
                    updateBuilder.updateColumnValue("msgRcvMode", groupInfo.msgRcvMode);
                    // reserve1 is set to "1" only on this update path; newly inserted rows keep
                    // whatever the object holds.
                    updateBuilder.updateColumnValue("reserve1", "1");
                    // The where clause limits the update to this folderId. Without it, every row
                    // in the table would be changed.
                    updateBuilder.where().idEq(Long.valueOf(groupInfo.folderId));
                    this.groupInfoDao.update(updateBuilder.prepare());
                } else {
                    this.groupInfoDao.createOrUpdate(groupInfo);
                }
            }
        }
        return null;
    }
}
