/*
 * Writes a new status value into the system message row with the given id and returns the
 * updated-row count through the DbResult.
 */
package com.garvato.business.im;

import com.j256.ormlite.stmt.UpdateBuilder;
import com.garvato.common.db.DbResult;

import io.reactivex.functions.Consumer;

class SysMsgStatusUpdater implements Consumer<DbResult<Integer>> {
   final long id;
   final SysMessageInfo.SysMsgStatus status;
   final ImDbHelper dbHelper;

   SysMsgStatusUpdater(ImDbHelper dbHelper, SysMessageInfo.SysMsgStatus status, long id) {
      this.dbHelper = dbHelper;
      this.status = status;
      this.id = id;
   }

   @Override
   public void accept(DbResult<Integer> result) throws Exception {
      UpdateBuilder builder = this.dbHelper.getDao(SysMessageInfo.class).updateBuilder();
      // Filtering on the id limits the update to at most one row; a missing id gives a count of 0.
      builder.updateColumnValue("status", this.status).where().idEq(this.id);
      result.data = builder.update();
   }
}
