/*
 * Success handler for a group message history query: it logs the group id and list size, then
 * notifies group message clients with the query's parameters and result.
 */
package com.garvato.business.im;

import com.yy.mobile.util.log.MLog;

import io.reactivex.functions.Consumer;

import java.util.List;

class GroupMsgListConsumer implements Consumer<List<ImGroupMsgInfo>> {
   final long gid;
   final ImGroupMsgCoreImpl groupMsgCore;
   final long count;
   final long seq;

   GroupMsgListConsumer(ImGroupMsgCoreImpl groupMsgCore, long gid, long seq, long count) {
      this.groupMsgCore = groupMsgCore;
      this.gid = gid;
      this.seq = seq;
      this.count = count;
   }

   @Override
   public void accept(List<ImGroupMsgInfo> list) throws Exception {
      MLog.info("ImGroupMsgCoreImpl", "queryHistoryMsgList gid = " + this.gid + ", info = " + MLog.getLogCollectionSize(list));
      // The event name is a plain string, so the compiler cannot check it against
      // IImGroupMsgClient.
      this.groupMsgCore.notifyCoreEvent(IImGroupMsgClient.class, "onGetGroupMsgList", this.gid, this.seq, list, this.count, null);
   }
}
