/*
 * Deletes the friend row whose id is the given uid and returns the number of deleted rows, 0 when
 * no such row exists, through the DbResult.
 */
package com.garvato.business.im;

import com.j256.ormlite.dao.Dao;
import com.garvato.common.db.DbResult;

import io.reactivex.functions.Consumer;

class ImFriendDeleter implements Consumer<DbResult<Integer>> {
   final ImDbHelper dbHelper;
   final long uid;

   ImFriendDeleter(ImDbHelper dbHelper, long uid) {
      this.dbHelper = dbHelper;
      this.uid = uid;
   }

   @Override
   public void accept(DbResult<Integer> result) throws Exception {
      result.data = this.dbHelper.<Dao<ImFriendInfo, Long>, ImFriendInfo>getDao(ImFriendInfo.class).deleteById(this.uid);
   }
}
