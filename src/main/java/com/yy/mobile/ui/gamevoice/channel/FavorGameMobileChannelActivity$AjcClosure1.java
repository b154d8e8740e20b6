/*
 * Closure that, when run, calls FavorGameMobileChannelActivity.onCreate_aroundBody0 with the
 * activity, bundle and join point stored by FavorGameMobileChannelActivity.onCreate.
 */
package com.yy.mobile.ui.gamevoice.channel;

import android.os.Bundle;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class FavorGameMobileChannelActivity$AjcClosure1 extends AroundClosure {

   public FavorGameMobileChannelActivity$AjcClosure1(Object[] args) {
      super(args);
   }

   @Override
   public Object run(Object[] args) {
      // Indexes 0 to 2 follow the order of the array built in onCreate; the run arguments are
      // unused.
      Object[] state = this.state;
      FavorGameMobileChannelActivity.onCreate_aroundBody0((FavorGameMobileChannelActivity)state[0], (Bundle)state[1], (JoinPoint)state[2]);
      return null;
   }
}
