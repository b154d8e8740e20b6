/*
 * Batch body that writes each group read-state entry held by its saver's list, inserting or
 * updating each row.
 */
package com.garvato.business.im;

import com.j256.ormlite.dao.Dao;
import com.yy.mobile.util.log.MLog;

import java.util.Iterator;
import java.util.concurrent.Callable;

class GroupMsgReadInfoBatchSaveTask implements Callable<Void> {
   final Dao dao;
   final GroupMsgReadInfoListSaver saver;

   GroupMsgReadInfoBatchSaveTask(GroupMsgReadInfoListSaver saver, Dao dao) {
      this.saver = saver;
      this.dao = dao;
   }

   @Override
   public Void call() throws Exception {
      // Reads the list through the saver, so it writes whatever that list holds when the batch
      // runs.
      Iterator iterator = saver.list.iterator();

      while(iterator.hasNext()) {
         ImGroupMsgReadInfo info = (ImGroupMsgReadInfo)iterator.next();
         // only entries with a valid folder and group id are stored
         if (info.mfId > 0L && info.mgId > 0L) {
            this.dao.createOrUpdate(info);
         } else {
            // For example, mfId 0 with mgId 7 is logged and skipped, and the loop continues with
            // the next entry.
            MLog.error("ImDb", "batchSaveGroupMsgReadInfo info = " + info);
         }
      }

      return null;
   }
}
