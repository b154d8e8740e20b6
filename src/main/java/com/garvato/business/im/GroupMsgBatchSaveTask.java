/*
 * Batch body run by GroupMsgListSave. It logs the list size at verbose level, then writes each
 * message with createOrUpdate on the per-table DAO, so a row whose id already exists is replaced.
 * It returns null.
 */
package com.garvato.business.im;

import com.j256.ormlite.dao.Dao;
import com.yy.mobile.util.log.MLog;

import java.util.List;
import java.util.concurrent.Callable;

class GroupMsgBatchSaveTask implements Callable<Object> {
    final GroupMsgListSave listSave;
    final Dao groupMsgInfoDao;

    GroupMsgBatchSaveTask(GroupMsgListSave listSave, Dao dao) {
        this.listSave = listSave;
        this.groupMsgInfoDao = dao;
    }

    @Override
    public Object call() throws Exception {
        // size() is called with no null check, so the captured list must be non-null.
        MLog.verbose("ImDb", "ImGroupMsgInfo info infoList sizwe = " + this.listSave.msgs.size());
        for (ImGroupMsgInfo msgInfo : (List<ImGroupMsgInfo>) this.listSave.msgs) {
            this.groupMsgInfoDao.createOrUpdate(msgInfo);
        }
        return null;
    }
}
