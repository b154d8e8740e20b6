/*
 * Error callback for reloadPropList. It shows a short toast with the load_gift_failed string using
 * the owner's context, then logs the throwable, leaving propList and the pages as they were.
 */
package com.garvato.business.prop;

import com.yy.mobile.ui.toast.Toast;
import com.yy.mobile.util.log.MLog;
import com.ixnofen.R;

import io.reactivex.functions.Consumer;

class PropLoadErrorHandler implements Consumer<Throwable> {
   final PropCore owner;

   PropLoadErrorHandler(PropCore owner) {
      this.owner = owner;
   }

   @Override
   public void accept(Throwable throwable) throws Exception {
      Toast.makeText(this.owner.getContext2(), R.string.load_gift_failed, Toast.LENGTH_SHORT).show();
      MLog.error("PropCoreImpl", "reloadPropList", throwable, new Object[0]);
   }
}
