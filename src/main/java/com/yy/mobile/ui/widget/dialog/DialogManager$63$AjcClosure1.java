/*
 * Closure that lets the click hook call DialogManager$63.onClickBody with the values captured at
 * click time.
 */
package com.yy.mobile.ui.widget.dialog;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DialogManager$63$AjcClosure1 extends AroundClosure {
   public DialogManager$63$AjcClosure1(Object[] array) {
      super(array);
   }

   @Override
   public Object run(Object[] params) {
      Object[] args = this.state;
      // Unpacks the state array positionally and returns null, because the wrapped click body
      // returns void.
      DialogManager$63.onClickBody((DialogManager$63)args[0], (View)args[1], (JoinPoint)args[2]);
      return null;
   }
}
