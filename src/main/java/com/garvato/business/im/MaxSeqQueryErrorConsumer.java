/*
 * Error handler for the max-sequence query; it logs the exception at error level and does not
 * rethrow it.
 */
package com.garvato.business.im;

import com.yy.mobile.util.log.MLog;

import io.reactivex.functions.Consumer;

class MaxSeqQueryErrorConsumer implements Consumer<Throwable> {
   final Im1v1CoreImpl core;

   MaxSeqQueryErrorConsumer(Im1v1CoreImpl core) {
      this.core = core;
   }

   @Override
   public void accept(Throwable e) throws Exception {
      MLog.error("Im1v1CoreImpl", "queryMaxSeq failed.", e, new Object[0]);
   }
}
