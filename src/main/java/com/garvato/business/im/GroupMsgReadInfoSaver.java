/*
 * Saves one group read-state entry, inserting or updating its row, and returns it through the
 * DbResult.
 */
package com.garvato.business.im;

import com.yy.mobile.util.log.MLog;
import com.garvato.common.db.DbResult;

import io.reactivex.functions.Consumer;

class GroupMsgReadInfoSaver implements Consumer<DbResult<ImGroupMsgReadInfo>> {
   final ImDbHelper dbHelper;
   final ImGroupMsgReadInfo info;

   GroupMsgReadInfoSaver(ImDbHelper dbHelper, ImGroupMsgReadInfo info) {
      this.dbHelper = dbHelper;
      this.info = info;
   }

   @Override
   public void accept(DbResult<ImGroupMsgReadInfo> result) throws Exception {
      MLog.info("ImDb", "saveGroupMsgReadInfo");
      // Unlike the batch task, this path stores the entry without checking its ids.
      this.dbHelper.getDao(ImGroupMsgReadInfo.class).createOrUpdate(this.info);
      result.data = this.info;
   }
}
