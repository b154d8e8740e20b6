/*
 * Saves a list of group read-state entries in one ORMLite batch and hands the same list back
 * through the DbResult.
 */
package com.garvato.business.im;

import com.j256.ormlite.dao.Dao;
import com.yy.mobile.util.log.MLog;
import com.garvato.common.db.DbResult;

import io.reactivex.functions.Consumer;

import java.util.List;

class GroupMsgReadInfoListSaver implements Consumer<DbResult<List<ImGroupMsgReadInfo>>> {
   final List list;
   final ImDbHelper dbHelper;

   GroupMsgReadInfoListSaver(ImDbHelper dbHelper, List list) {
      this.dbHelper = dbHelper;
      this.list = list;
   }

   @Override
   public void accept(DbResult<List<ImGroupMsgReadInfo>> result) throws Exception {
      MLog.info("ImDb", "saveGroupMsgReadInfo");
      Dao dao = this.dbHelper.getDao(ImGroupMsgReadInfo.class);
      // The task reads this.list; data is set only after the batch returns, so a failed batch
      // leaves it unset.
      dao.callBatchTasks(new GroupMsgReadInfoBatchSaveTask(this, dao));
      result.data = this.list;
   }
}
