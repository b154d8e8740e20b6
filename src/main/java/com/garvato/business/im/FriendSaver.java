/*
 * Stores one friend record into the passed DbResult and into the friend table, inserting or
 * updating its row.
 */
package com.garvato.business.im;

import com.garvato.common.db.DbResult;

import io.reactivex.functions.Consumer;

class FriendSaver implements Consumer<DbResult<ImFriendInfo>> {
   final ImFriendInfo info;
   final ImDbHelper dbHelper;

   FriendSaver(ImDbHelper dbHelper, ImFriendInfo info) {
      this.dbHelper = dbHelper;
      this.info = info;
   }

   @Override
   public void accept(DbResult<ImFriendInfo> result) throws Exception {
      // Data is set before the write, so it holds the friend even if createOrUpdate then throws.
      result.data = this.info;
      this.dbHelper.getDao(ImFriendInfo.class).createOrUpdate(this.info);
   }
}
