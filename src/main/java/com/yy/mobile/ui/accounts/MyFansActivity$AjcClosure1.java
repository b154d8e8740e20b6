/*
 * Closure for MyFansActivity.onCreate: when ActivityLifeHook's aspect proceeds, run casts the
 * stored activity, bundle and join point and calls onCreate_aroundBody0.
 */
package com.yy.mobile.ui.accounts;

import android.os.Bundle;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MyFansActivity$AjcClosure1 extends AroundClosure {
   public MyFansActivity$AjcClosure1(Object[] args) {
      super(args);
   }

   @Override
   public Object run(Object[] args) {
      Object[] state = this.state;
      MyFansActivity.onCreate_aroundBody0((MyFansActivity)state[0], (Bundle)state[1], (JoinPoint)state[2]);
      return null;
   }
}
