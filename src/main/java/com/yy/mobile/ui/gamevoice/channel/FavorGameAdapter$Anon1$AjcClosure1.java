package com.yy.mobile.ui.gamevoice.channel;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class FavorGameAdapter$Anon1$AjcClosure1 extends AroundClosure {
   public FavorGameAdapter$Anon1$AjcClosure1(Object[] args) {
      super(args);
   }

   @Override
   public Object run(Object[] args) {
      // Replays the stored arguments in order: listener, view, join point.
      Object[] state = this.state;
      FavorGameAdapter$Anon1.onClick_aroundBody0((FavorGameAdapter$Anon1)state[0], (View)state[1], (JoinPoint)state[2]);
      return null;
   }
}
