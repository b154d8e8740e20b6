/*
 * Error handler for a group message history query; it logs the exception at warn level and returns
 * normally, so the error is not rethrown.
 */
package com.garvato.business.im;

import com.yy.mobile.util.log.MLog;

import io.reactivex.functions.Consumer;

class GroupMsgHistoryErrorConsumer implements Consumer<Throwable> {
   final ImGroupMsgCoreImpl groupMsgCore;

   GroupMsgHistoryErrorConsumer(ImGroupMsgCoreImpl groupMsgCore) {
      this.groupMsgCore = groupMsgCore;
   }

   @Override
   public void accept(Throwable e) throws Exception {
      MLog.warn("ImGroupMsgCoreImpl", "queryHistoryGroupMsg error ", e);
   }
}
