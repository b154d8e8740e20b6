/*
 * Predicate for observeStringEvents that passes only String events from the event relay.
 */
package com.garvato.business.prop;

import io.reactivex.functions.Predicate;

class StringFilter implements Predicate {
   final PropCore owner;

   StringFilter(PropCore owner) {
      this.owner = owner;
   }

   @Override
   public boolean test(Object pt) throws Exception {
      return pt instanceof String;
   }
}
