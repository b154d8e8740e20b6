/*
 * Closure that ValuedUserClickListener hands to the click hook. run reads the listener, view and
 * join point from the state array in the order the listener stored them, then calls
 * ValuedUserClickListener.handleClick.
 */
package com.garvato.business.channel.chat.item;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ValuedUserClickClosure extends AroundClosure {



  public ValuedUserClickClosure (Object[] args) {
    super(args);
  }

  @Override
  public Object run (Object[] args) {
    com.garvato.business.channel.chat.item.ValuedUserClickListener listener = (com.garvato.business.channel.chat.item.ValuedUserClickListener) this.state[0];

    View view = (View) this.state[1];
    ValuedUserClickListener.handleClick(listener,view,(JoinPoint)this.state[2]);
    return null;
  }
}
