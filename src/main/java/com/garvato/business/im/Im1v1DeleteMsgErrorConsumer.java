/*
 * Error handler for deleting a one-to-one message; it logs the exception at error level and does
 * not rethrow it.
 */
package com.garvato.business.im;

import com.yy.mobile.util.log.MLog;

import io.reactivex.functions.Consumer;

class Im1v1DeleteMsgErrorConsumer implements Consumer<Throwable> {
   final Im1v1CoreImpl core;

   Im1v1DeleteMsgErrorConsumer(Im1v1CoreImpl core) {
      this.core = core;
   }

   @Override
   public void accept(Throwable e) throws Exception {
      MLog.error("Im1v1CoreImpl", "deleteMsg onError ", e, new Object[0]);
   }
}
