package com.garvato.business.prop;

import com.garvato.business.revenue.GetPropsByAppIdResponse;
import io.reactivex.functions.Predicate;

/**
 * Keeps only GetPropsByAppIdResponse events from the relay, so the ofType that follows cannot fail.
 */
class PropsResponsePredicate implements Predicate {
   final PropCore owner;

   PropsResponsePredicate(PropCore owner) {
      this.owner = owner;
   }

   @Override
   public boolean test(Object pt) throws Exception {
      return pt instanceof GetPropsByAppIdResponse;
   }
}
