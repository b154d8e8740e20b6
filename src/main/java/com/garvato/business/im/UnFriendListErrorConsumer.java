/*
 * Error handler for loading the non-friend list from the database; it logs a fixed info message
 * and leaves out the exception's details.
 */
package com.garvato.business.im;

import com.yy.mobile.util.log.MLog;

import io.reactivex.functions.Consumer;

class UnFriendListErrorConsumer implements Consumer<Throwable> {
   final ImFriendCoreImpl friendCore;

   UnFriendListErrorConsumer(ImFriendCoreImpl friendCore) {
      this.friendCore = friendCore;
   }

   @Override
   public void accept(Throwable e) throws Exception {
      MLog.info("ImFriendCoreImpl", "getUnFriendListFromDB#onError");
   }
}
