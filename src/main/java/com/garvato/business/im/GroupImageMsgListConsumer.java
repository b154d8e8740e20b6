/*
 * Success handler for a history query of group image messages: it logs how many messages arrived
 * and broadcasts them on the default RxBus with the group id and sequence it was built with.
 */
package com.garvato.business.im;

import com.yy.mobile.RxBus;
import com.yy.mobile.util.FP;
import com.yy.mobile.util.log.MLog;
import com.garvato.business.im.event.GroupMessagesEventArgs;

import io.reactivex.functions.Consumer;

import java.util.List;

class GroupImageMsgListConsumer implements Consumer<List<ImGroupMsgInfo>> {
   final long gid;
   final long seq;
   final ImGroupMsgCoreImpl groupMsgCore;

   GroupImageMsgListConsumer(ImGroupMsgCoreImpl groupMsgCore, long gid, long seq) {
      this.groupMsgCore = groupMsgCore;
      this.gid = gid;
      this.seq = seq;
   }

   @Override
   public void accept(List<ImGroupMsgInfo> list) throws Exception {
      MLog.debug("ImGroupMsgCoreImpl", "queryHistoryImageGroupMsg success list size=" + FP.size(list));
      // An empty list is still posted, so subscribers hear about every completed query.
      RxBus.getDefault().post(new GroupMessagesEventArgs(this.gid, this.seq, list));
   }
}
