/*
 * Looks up the stored max-sequence record by its id and puts it, wrapped in an Optional, into the
 * DbResult.
 */
package com.garvato.business.im;

import com.j256.ormlite.dao.Dao;
import com.yy.mobile.util.log.MLog;
import com.yy.utils.optional.Optional;
import com.garvato.common.db.DbResult;

import io.reactivex.functions.Consumer;

class MaxSeqQueryConsumer implements Consumer<DbResult<Optional<MaxSeqInfo>>> {
   final int msgId;
   final ImDbHelper dbHelper;

   MaxSeqQueryConsumer(ImDbHelper dbHelper, int msgId) {
      this.dbHelper = dbHelper;
      this.msgId = msgId;
   }

   @Override
   public void accept(DbResult<Optional<MaxSeqInfo>> result) throws Exception {
      MLog.info("ImDb", "queryMaxSeq id = " + this.msgId);
      // queryForId gives null when no row has that id; ofNullable turns that into an empty
      // Optional.
      result.data = Optional.ofNullable(this.dbHelper.<Dao<MaxSeqInfo, Integer>, MaxSeqInfo>getDao(MaxSeqInfo.class).queryForId(this.msgId));
   }
}
