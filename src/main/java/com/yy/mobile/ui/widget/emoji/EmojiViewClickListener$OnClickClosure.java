/*
 * An AspectJ around-closure that, when the click hook lets the click through, unpacks the
 * listener, view and join point it was built with and runs EmojiViewClickListener.onClickBody.
 */
package com.yy.mobile.ui.widget.emoji;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class EmojiViewClickListener$OnClickClosure extends AroundClosure
{
  public EmojiViewClickListener$OnClickClosure(Object[] state)
  {
    super(state);
  }

  @Override
  public Object run(Object[] args)
  {
    Object[] state = this.state;
    EmojiViewClickListener.onClickBody((EmojiViewClickListener)state[0], (View)state[1], (JoinPoint)state[2]);
    return null;
  }
}
