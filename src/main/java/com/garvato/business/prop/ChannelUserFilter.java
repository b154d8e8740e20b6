/*
 * Predicate that passes only ChannelUserInfo objects. observeChannelUserInfo runs it on the event
 * relay ahead of ofType.
 */
package com.garvato.business.prop;

import com.garvato.business.channel.ChannelUserInfo;

import io.reactivex.functions.Predicate;

class ChannelUserFilter  implements Predicate {
   final PropCore owner;

   ChannelUserFilter(PropCore owner) {
      this.owner = owner;
   }

   @Override
   public boolean test(Object pt) throws Exception {
      return pt instanceof ChannelUserInfo;
   }
}
