/*
 * Sets the reserve3 column of one system message row to the given text and reports the updated-row
 * count through the DbResult.
 */
package com.garvato.business.im;

import com.j256.ormlite.stmt.UpdateBuilder;
import com.garvato.common.db.DbResult;

import io.reactivex.functions.Consumer;

class SysMsgReserve3Updater implements Consumer<DbResult<Integer>> {
   final long id;
   final ImDbHelper dbHelper;
   final String text;

   SysMsgReserve3Updater(ImDbHelper dbHelper, String text, long id) {
      this.dbHelper = dbHelper;
      this.text = text;
      this.id = id;
   }

   @Override
   public void accept(DbResult<Integer> result) throws Exception {
      UpdateBuilder builder = this.dbHelper.getDao(SysMessageInfo.class).updateBuilder();
      builder.updateColumnValue("reserve3", this.text).where().idEq(this.id);
      // update() returns how many rows matched the id, so an unknown id gives 0.
      result.data = builder.update();
   }
}
