/*
 * Around closure for VoiceCard.playClick: its state holds the card and the join point, and run
 * unpacks them to call the card's play body, returning null.
 */
package com.yy.mobile.ui.home.findfriend;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class VoiceCard$AjcClosure1 extends AroundClosure
{
  public VoiceCard$AjcClosure1(Object[] paramArrayOfObject)
  {
    super(paramArrayOfObject);
  }

  @Override
  public Object run(Object[] paramArrayOfObject)
  {
    Object[] state = this.state;
    VoiceCard.playClick_aroundBody0((VoiceCard)state[0], (JoinPoint)state[1]);
    return null;
  }
}
