package com.garvato.business.prop;

import com.garvato.business.revenue.UsedMultipleResponse;
import io.reactivex.functions.Predicate;

/**
 * Keeps only UsedMultipleResponse events from the relay, so the ofType that follows cannot fail.
 */
class GiftMessagePredicate implements Predicate {
   final PropCore owner;

   GiftMessagePredicate(PropCore owner) {
      this.owner = owner;
   }

   @Override
   public boolean test(Object pt) throws Exception {
      return pt instanceof UsedMultipleResponse;
   }
}
