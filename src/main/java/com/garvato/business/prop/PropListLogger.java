/*
 * Success callback for reloadPropList's request. It only logs, because the fetched list reaches
 * the pages through the relay and the merged pipeline.
 */
package com.garvato.business.prop;

import com.yy.mobile.util.log.MLog;

import io.reactivex.functions.Consumer;

import java.util.List;

class PropListLogger implements Consumer<List<PropInfo>> {
   final PropCore owner;

   PropListLogger(PropCore owner) {
      this.owner = owner;
   }

   @Override
   public void accept(List<PropInfo> propList) throws Exception {
      MLog.debug("PropCoreImpl", "reloadPropList");
   }
}
