/*
 * Deletes system message rows by id, with one deleteById call per id.
 */
package com.garvato.business.im;

import com.j256.ormlite.dao.Dao;
import com.garvato.common.db.DbResult;

import io.reactivex.functions.Consumer;

class SysMsgDeleteByIdsAction implements Consumer<DbResult<Integer>> {
   final long[] ids;
   final ImDbHelper dbHelper;

   SysMsgDeleteByIdsAction(ImDbHelper dbHelper, long[] ids) {
      this.dbHelper = dbHelper;
      this.ids = ids;
   }

   @Override
   public void accept(DbResult<Integer> result) throws Exception {
      Dao dao = this.dbHelper.getDao(SysMessageInfo.class);

      for(int i = 0; i < this.ids.length; ++i) {
         // Each pass overwrites data, so it ends as the last deleteById count; an empty array
         // leaves it unchanged.
         result.data = dao.deleteById(this.ids[i]);
      }

   }
}
