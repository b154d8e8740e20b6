/*
 * Error handler for deleting all of a contact's one-to-one messages: it logs the exception at
 * error level and nothing more.
 */
package com.garvato.business.im;

import com.yy.mobile.util.log.MLog;

import io.reactivex.functions.Consumer;

class Im1v1DeleteAllErrorConsumer implements Consumer<Throwable> {
   final Im1v1CoreImpl core;

   Im1v1DeleteAllErrorConsumer(Im1v1CoreImpl core) {
      this.core = core;
   }

   @Override
   public void accept(Throwable e) throws Exception {
      MLog.error("Im1v1CoreImpl", "delete1v1AllMsg onError ", e, new Object[0]);
   }
}
