/*
 * Error handler for a group-info list update; it writes the exception to the log at warn level and
 * returns normally.
 */
package com.garvato.business.im;

import com.yy.mobile.util.log.MLog;

import io.reactivex.functions.Consumer;

class GroupInfoListErrorHandler implements Consumer<Throwable> {
   final ImGroupCoreImpl owner;

   GroupInfoListErrorHandler(ImGroupCoreImpl owner) {
      this.owner = owner;
   }

   @Override
   public void accept(Throwable e) throws Exception {
      MLog.warn("ImGroupCoreImpl", "updateGroupInfoList failed.", e);
   }
}
