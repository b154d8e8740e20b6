/*
 * Takes the result of the max-sequence query, stores it as the core's current sequence record,
 * then runs an optional callback.
 */
package com.garvato.business.im;

import com.yy.mobile.util.log.MLog;
import com.yy.utils.optional.Optional;

import io.reactivex.functions.Consumer;

class MaxSeqResultConsumer implements Consumer<Optional<MaxSeqInfo>> {
   final Runnable callback;
   final Im1v1CoreImpl core;

   MaxSeqResultConsumer(Im1v1CoreImpl core, Runnable callback) {
      this.core = core;
      this.callback = callback;
   }

   @Override
   public void accept(Optional<MaxSeqInfo> result) throws Exception {
      if (result.isPresent()) {
         this.core.currentSeq = result.get();
      } else {
         // nothing stored yet: start from an empty sequence record
         this.core.currentSeq = new MaxSeqInfo(1, 0L, 0L);
         MLog.warn("Im1v1CoreImpl", "requestMaxSeqInfo result is NULL");
      }

      MLog.info("Im1v1CoreImpl", "[onQueryMaxSeq] getImLatestContact mCurrentSeq=" + String.valueOf(this.core.currentSeq));
      // Both branches assign currentSeq, so the callback below always sees a value set by this
      // call.
      Runnable callback = this.callback;
      // A null callback is allowed and simply skipped.
      if (callback != null) {
         callback.run();
      }

   }
}
