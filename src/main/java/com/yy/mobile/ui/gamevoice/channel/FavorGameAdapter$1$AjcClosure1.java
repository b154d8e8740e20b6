package com.yy.mobile.ui.gamevoice.channel;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class FavorGameAdapter$1$AjcClosure1 extends AroundClosure {
   public FavorGameAdapter$1$AjcClosure1(Object[] args) {
      super(args);
   }

   @Override
   public Object run(Object[] args) {
      // Replays the stored arguments in order: listener, view, join point.
      Object[] state = this.state;
      FavorGameAdapter$1.onClick_aroundBody0((FavorGameAdapter$1)state[0], (View)state[1], (JoinPoint)state[2]);
      return null;
   }
}
