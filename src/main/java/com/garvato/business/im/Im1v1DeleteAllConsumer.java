package com.garvato.business.im;

import io.reactivex.functions.Consumer;

/**
 * Success handler that queries the uid's last undeleted message and unread count again; the
 * emitted item is ignored.
 */
class Im1v1DeleteAllConsumer implements Consumer<Im1v1MsgInfo> {
   final long uid;
   final Im1v1CoreImpl core;

   Im1v1DeleteAllConsumer(Im1v1CoreImpl core, long uid) {
      this.core = core;
      this.uid = uid;
   }

   @Override
   public void accept(Im1v1MsgInfo info) throws Exception {
      this.core.imDbApi.queryLastNotDelete1v1Msg(this.uid);
   }
}
