package com.garvato.business.im;

import com.yy.mobile.util.log.MLog;

import io.reactivex.functions.Consumer;

/**
 * Logs a failed group history query and lets the error go; the core is not touched.
 */
class GroupMsgQueryErrorConsumer2 implements Consumer<Throwable> {
   final ImGroupMsgCoreImpl groupMsgCore;

   GroupMsgQueryErrorConsumer2(ImGroupMsgCoreImpl groupMsgCore) {
      this.groupMsgCore = groupMsgCore;
   }

   @Override
   public void accept(Throwable e) throws Exception {
      MLog.warn("ImGroupMsgCoreImpl", "queryHistoryGroupMsg error ", e);
   }
}
