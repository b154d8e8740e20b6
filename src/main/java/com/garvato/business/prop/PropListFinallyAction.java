/*
 * Runs when the merged catalogue pipeline ends or is disposed, for example after firstElement in
 * reloadPropList. It only writes a log line.
 */
package com.garvato.business.prop;

import com.yy.mobile.util.log.MLog;

import io.reactivex.functions.Action;

class PropListFinallyAction implements Action {
   final PropCore owner;

   PropListFinallyAction(PropCore owner) {
      this.owner = owner;
   }

   @Override
   public void run() throws Exception {
      MLog.info("PropCoreImpl", "getPropList doFinally");
   }
}
