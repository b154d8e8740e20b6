/*
 * Deletes the friend rows whose ids are in the given list and stores the ORMLite deleted-row count
 * in the DbResult; ids with no row add nothing.
 */
package com.garvato.business.im;

import com.garvato.common.db.DbResult;

import io.reactivex.functions.Consumer;

import java.util.List;

class ImFriendBatchDeleter implements Consumer<DbResult<Integer>> {
   final List ids;
   final ImDbHelper dbHelper;

   ImFriendBatchDeleter(ImDbHelper dbHelper, List ids) {
      this.dbHelper = dbHelper;
      this.ids = ids;
   }

   @Override
   public void accept(DbResult<Integer> result) throws Exception {
      result.data = this.dbHelper.getDao(ImFriendInfo.class).deleteIds(this.ids);
   }
}
