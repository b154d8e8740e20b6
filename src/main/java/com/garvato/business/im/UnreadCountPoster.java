/*
 * Posts a contact's unread message count on the default RxBus.
 */
package com.garvato.business.im;

import com.yy.mobile.RxBus;

import io.reactivex.functions.Consumer;

class UnreadCountPoster implements Consumer<Long> {
   final long uid;
   final ImDbHelper dbHelper;

   UnreadCountPoster(ImDbHelper dbHelper, long uid) {
      this.dbHelper = dbHelper;
      this.uid = uid;
   }

   @Override
   public void accept(Long count) throws Exception {
      // intValue narrows the Long, so counts above Integer.MAX_VALUE wrap around.
      RxBus.getDefault().post(new QueryUnreadMsgCountEventArgs(this.uid, count.intValue()));
   }
}
