/*
 * The doOnNext step of PropCore's merged catalogue pipeline. It hands each merged model list to
 * setPropList, which rebuilds the pages.
 */
package com.garvato.business.prop;

import io.reactivex.functions.Consumer;

import java.util.List;

class PropListApplier implements Consumer<List<PropsModel>> {
   final PropCore owner;

   PropListApplier(PropCore owner) {
      this.owner = owner;
   }

   @Override
   public void accept(List<PropsModel> t) throws Exception {
      this.owner.setPropList(t);
   }
}
