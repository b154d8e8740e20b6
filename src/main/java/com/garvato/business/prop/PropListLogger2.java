package com.garvato.business.prop;

import com.yy.mobile.util.log.MLog;

import io.reactivex.functions.Consumer;

import java.util.List;

/**
 * Success callback for a first load; the list reaches observers through the relay, so it only logs.
 */
class PropListLogger2 implements Consumer<List<PropInfo>> {
   final PropCore owner;

   PropListLogger2(PropCore owner) {
      this.owner = owner;
   }

   @Override
   public void accept(List<PropInfo> propList) throws Exception {
      MLog.debug("PropCoreImpl", "loadProps");
   }
}
