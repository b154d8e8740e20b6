/*
 * Writes the max-sequence record, inserting or updating its row, and returns it through the
 * DbResult.
 */
package com.garvato.business.im;

import com.yy.mobile.util.log.MLog;
import com.garvato.common.db.DbResult;

import io.reactivex.functions.Consumer;

class MaxSeqSaver implements Consumer<DbResult<MaxSeqInfo>> {
   final MaxSeqInfo info;
   final ImDbHelper dbHelper;

   MaxSeqSaver(ImDbHelper dbHelper, MaxSeqInfo info) {
      this.dbHelper = dbHelper;
      this.info = info;
   }

   @Override
   public void accept(DbResult<MaxSeqInfo> result) throws Exception {
      // Logs maxSeq1 and maxSeq2 before the write, so the values appear in the log even when the
      // write fails.
      MLog.info("ImDb", "save1v1MsgMaxSeq info = " + this.info.maxSeq1 + " " + this.info.maxSeq2);
      this.dbHelper.getDao(MaxSeqInfo.class).createOrUpdate(this.info);
      result.data = this.info;
   }
}
