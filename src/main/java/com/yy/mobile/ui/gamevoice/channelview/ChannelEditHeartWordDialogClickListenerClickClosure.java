/*
 * Bridges the heart word listener's click to the around-advice runtime. run casts the captured
 * state back to listener, view and join point, in the order the listener stored them, and calls
 * its onClickBody.
 */
package com.yy.mobile.ui.gamevoice.channelview;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ChannelEditHeartWordDialogClickListenerClickClosure extends AroundClosure {
  public ChannelEditHeartWordDialogClickListenerClickClosure(Object[] stateArgs) {
    super(stateArgs);
  }

  @Override
  public Object run(Object[] args) {
    Object[] state = this.state;
    ChannelEditHeartWordDialogClickListener.onClickBody((ChannelEditHeartWordDialogClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
    return null;
  }
}
