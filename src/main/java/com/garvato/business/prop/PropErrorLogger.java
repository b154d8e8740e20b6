package com.garvato.business.prop;

import com.yy.mobile.util.log.MLog;

import io.reactivex.functions.Consumer;

/**
 * Error callback for a first load; it only logs the cause.
 */
class PropErrorLogger implements Consumer<Throwable> {
   final PropCore owner;

   PropErrorLogger(PropCore owner) {
      this.owner = owner;
   }

   @Override
   public void accept(Throwable throwable) throws Exception {
      MLog.error("PropCoreImpl", "loadProps", throwable, new Object[0]);
   }
}
