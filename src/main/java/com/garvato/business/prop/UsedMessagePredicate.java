package com.garvato.business.prop;

import com.garvato.business.revenue.UsedMessage;
import io.reactivex.functions.Predicate;

/**
 * Keeps only UsedMessage events from the relay, so the ofType that follows cannot fail.
 */
class UsedMessagePredicate implements Predicate {
   final PropCore owner;

   UsedMessagePredicate(PropCore owner) {
      this.owner = owner;
   }

   @Override
   public boolean test(Object pt) throws Exception {
      return pt instanceof UsedMessage;
   }
}
